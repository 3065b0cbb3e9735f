/*
 * Supplies member injection for ExploreView. attach asks the Linker for the Picasso, Thumbor and
 * ExplorePresenter bindings and the ConstraintLayout members binding, and getDependencies reports
 * all four as members-injection dependencies. injectMembers assigns the three fields and then
 * delegates to the parent binding. attach must have run before injectMembers, or the !! reads
 * throw NullPointerException.
 */
package com.fentevia.mobile.ui.search

import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor

class `ExploreView$$InjectAdapter` : Binding<ExploreView>(
        null, "members/com.fentevia.mobile.ui.search.ExploreView", false,
        ExploreView::class.java
) {
    /**
     * Null until attach stores the Linker's results.
     */
    private var picassoBinding: Binding<*>? = null
    private var thumborBinding: Binding<*>? = null
    private var presenterBinding: Binding<*>? = null
    private var parentBinding: Binding<*>? = null

    override fun attach(linker: Linker) {
        picassoBinding = linker.requestBinding(
                "com.squareup.picasso.Picasso",
                ExploreView::class.java, `ExploreView$$InjectAdapter`::class.java.classLoader,
                true, true
        )
        thumborBinding = linker.requestBinding(
                "com.squareup.pollexor.Thumbor",
                ExploreView::class.java, `ExploreView$$InjectAdapter`::class.java.classLoader,
                true, true
        )
        presenterBinding = linker.requestBinding(
                "com.fentevia.mobile.ui.search.ExplorePresenter",
                ExploreView::class.java, `ExploreView$$InjectAdapter`::class.java.classLoader,
                true, true
        )
        // Requested by a members key, so injection continues into ConstraintLayout's members.
        parentBinding =
                linker.requestBinding(
                        "members/androidx.constraintlayout.widget.ConstraintLayout",
                        ExploreView::class.java, `ExploreView$$InjectAdapter`::class.java.classLoader,
                        false, true
                )
    }

    /**
     * Leaves getBindings untouched; every dependency goes into injectMembersBindings.
     */
    override fun getDependencies(
            getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>
    ) {
        injectMembersBindings.add(picassoBinding)
        injectMembersBindings.add(thumborBinding)
        injectMembersBindings.add(presenterBinding)
        injectMembersBindings.add(parentBinding)
    }

    override fun injectMembers(obj: ExploreView) {
        obj.picasso = picassoBinding!!.get() as Picasso
        obj.thumbor = thumborBinding!!.get() as Thumbor
        obj.presenter = presenterBinding!!.get() as ExplorePresenter
        // The parent binding runs after this class's own three fields are set.
        @Suppress("UNCHECKED_CAST")
        (parentBinding as Binding<ExploreView>).injectMembers(obj)
    }
}
