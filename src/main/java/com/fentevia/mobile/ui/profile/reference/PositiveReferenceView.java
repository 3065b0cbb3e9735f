/*
 * Reference list view for positive references. The "positive" ReferencePresenter is injected from
 * the context's Mortar scope and returned to BaseReferenceView by getPresenter.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.content.Context;
import android.util.AttributeSet;

import javax.inject.Inject;
import javax.inject.Named;

import mortar.Mortar;

public class PositiveReferenceView extends BaseReferenceView {

    @Inject @Named("positive") ReferencePresenter presenter;

    public PositiveReferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super(), so presenter is null for any call the superclass constructor
        // makes.
        Mortar.inject(context, this);
    }

    @Override protected ReferencePresenter getPresenter() {
        return presenter;
    }
}
