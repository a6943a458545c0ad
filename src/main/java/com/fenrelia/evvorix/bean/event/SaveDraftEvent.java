/*
 * Immutable event with one boolean fixed at construction and exposed through isSaveToLocal; there
 * is no setter to change it.
 */
package com.fenrelia.evvorix.bean.event;

/**
 * @描述 保存草稿箱,保存到本地或服务器
 */
public final class SaveDraftEvent {
    private final boolean isSaveToLocal;

    public SaveDraftEvent(boolean isSaveToLocal) {
        this.isSaveToLocal = isSaveToLocal;
    }

    public final boolean isSaveToLocal() {
        return this.isSaveToLocal;
    }
}
