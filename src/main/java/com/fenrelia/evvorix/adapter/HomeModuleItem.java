/*
 * Wraps a home Module so it can serve as a multi-type list entry and carries a grid span size.
 * getItemType maps the module's viewType string to one of ten static int codes, and the Companion
 * exposes those codes for registering layouts. fromModules converts raw modules into these items.
 * The codes run 1 to 5 and 7 to 11, leaving 6 to ShelveAssetItem, so both kinds can share one
 * list.
 */
package com.fenrelia.evvorix.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import swl.com.requestframe.entity.home.Module;

public final class HomeModuleItem extends Module implements MultiItemEntity {
    /**
     * Item-type codes, set once in the static block and read through the Companion getters.
     */
    private static int horizontal2Type;
    private static int buttonType;
    private static int defaultType;
    private static int horizontal3Type;
    private static int verticalType;
    private static int horizontal1Type;
    private static int facebookAdsType;
    private static int quartetType;
    private static int fixedType;
    private static int rotationType;
    public static final Companion companion = new Companion();
    /**
     * Grid span for this entry; it defaults to 0 and is changed only through setSpanSize.
     */
    private int spanSize;

    public HomeModuleItem() {
        this(0, 1, null);
    }

    public HomeModuleItem(int spanSize) {
        this.spanSize = spanSize;
    }

    /**
     * Matching is exact and case-sensitive, as in "button" and "fixed" versus "Vertical"; for
     * example "vertical" falls to defaultType 8.
     */
    private int itemTypeOf(String viewType) {
        switch (viewType) {
            case "Quartet":
                return quartetType;
            case "Vertical":
                return verticalType;
            case "FacebookADS":
                return facebookAdsType;
            case "button":
                return buttonType;
            case "Rotation":
                return rotationType;
            case "fixed":
                return fixedType;
            case "Horizontal1":
                return horizontal1Type;
            case "Horizontal2":
                return horizontal2Type;
            case "Horizontal3":
                return horizontal3Type;
            default:
                break;
        }
        return defaultType;
    }

    public static final class Companion {

        public final int getRotationType() {
            return HomeModuleItem.rotationType;
        }

        public final int getVerticalType() {
            return HomeModuleItem.verticalType;
        }

        public final int getFixedType() {
            return HomeModuleItem.fixedType;
        }

        public final int getHorizontal1Type() {
            return HomeModuleItem.horizontal1Type;
        }

        public final int getHorizontal2Type() {
            return HomeModuleItem.horizontal2Type;
        }

        public final int getQuartetType() {
            return HomeModuleItem.quartetType;
        }

        public final int getDefaultType() {
            return HomeModuleItem.defaultType;
        }

        public final int getHorizontal3Type() {
            return HomeModuleItem.horizontal3Type;
        }

        public final int getFacebookAdsType() {
            return HomeModuleItem.facebookAdsType;
        }

        public final int getButtonType() {
            return HomeModuleItem.buttonType;
        }

        /**
         * Copies only body, modulesId and viewType into new items with span 0; no other Module
         * fields carry over.
         */
        public final List<HomeModuleItem> fromModules(List<? extends Module> itemList) {
            Iterable<? extends Module> iterable = itemList;
            // collectionSizeOrDefault presizes the list to the input size, or to 10 when the
            // iterable is not a Collection.
            Collection<HomeModuleItem> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Module module : iterable) {
                HomeModuleItem homeModuleItem = new HomeModuleItem(0, 1, null);
                homeModuleItem.setBody(module.getBody());
                homeModuleItem.setModulesId(module.getModulesId());
                homeModuleItem.setViewType(module.getViewType());
                collection.add(homeModuleItem);
            }
            return (List<HomeModuleItem>) collection;
        }
    }

    public final int getSpanSize() {
        return this.spanSize;
    }

    public final void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    /**
     * Kotlin-style default constructor: when bit 1 of mask is set, the given span is ignored and 0
     * is used. For example, (5, 1, null) yields span 0 and (5, 0, null) yields span 5.
     */
    public HomeModuleItem(int spanSize, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : spanSize);
    }

    @Override
    public int getItemType() {
        // Computed on each call from the current viewType, so changing viewType changes the type
        // the list sees.
        String str = getViewType();
        return itemTypeOf(str);
    }

    static {
        rotationType = 1;
        verticalType = 2;
        fixedType = 3;
        horizontal1Type = 4;
        horizontal2Type = 5;
        quartetType = 7;
        defaultType = 8;
        horizontal3Type = 9;
        facebookAdsType = 10;
        buttonType = 11;
        rotationType = 1;
        verticalType = 2;
        fixedType = 3;
        horizontal1Type = 4;
        horizontal2Type = 5;
        quartetType = 7;
        defaultType = 8;
        horizontal3Type = 9;
        facebookAdsType = 10;
        buttonType = 11;
    }
}
