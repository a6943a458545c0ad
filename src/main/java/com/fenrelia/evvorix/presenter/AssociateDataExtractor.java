/*
 * Maps an associate response to its data part for use in an Rx map step. One stateless shared
 * INSTANCE is used.
 */
package com.fenrelia.evvorix.presenter;

import rx.functions.Func1;

import swl.com.requestframe.entity.AssociateBean;

final class AssociateDataExtractor<T, R> implements Func1<AssociateBean, AssociateBean.AssociateData> {
    public static final AssociateDataExtractor INSTANCE = new AssociateDataExtractor();

    AssociateDataExtractor() {
    }

    /**
     * A null response gives null instead of throwing, so the next step in the stream must accept a
     * null data value.
     */
    public final AssociateBean.AssociateData extractData(AssociateBean associateBean) {
        return associateBean == null ? null : associateBean.getData();
    }

    @Override
    public AssociateBean.AssociateData call(AssociateBean associateBean) {
        return extractData(associateBean);
    }
}
