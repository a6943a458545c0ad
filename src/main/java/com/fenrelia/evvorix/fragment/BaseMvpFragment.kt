/*
 * Base fragment that wires dependency injection, one-time view setup and the presenter lifecycle
 * for subclasses. onAttach requires the host activity to expose a component, and onCreate injects
 * before the framework's own creation runs. onCreateView inflates the layout once and keeps it.
 * onViewCreated runs initViews and starts the presenter only on the first view creation. onDestroy
 * then ends the presenter, choosing the view-style or presenter-style call by its runtime type.
 */
package com.fenrelia.evvorix.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenrelia.evvorix.base.mvp.presenter.BasePresenter
import com.fenrelia.evvorix.base.view.BaseView
import com.fenrelia.evvorix.bean.event.EventBusTest
import com.fenrelia.evvorix.dagger.HasComponent
import org.greenrobot.eventbus.Subscribe

abstract class BaseMvpFragment : BaseFragment(), HasComponent<Any> {
    lateinit var mActivity: Activity

    private var rootView: View? = null

    private var firstLoad = true

    /**
     * Returns the component exposed by the hosting activity, cast to [componentType].
     */
    protected fun <C> getActivityComponent(componentType: Class<C>): C {
        // componentType.cast throws ClassCastException if the activity's component is not a C, and
        // the host must implement HasComponent.
        return componentType.cast((activity as HasComponent<C>).getComponent())
    }

    /**
     * Returns the component exposed by the parent fragment, cast to [componentType].
     */
    protected fun <C> getParentComponent(componentType: Class<C>): C {
        return componentType.cast((parentFragment as HasComponent<C>).getComponent())
    }

    abstract fun getPresenter(): BasePresenter?

    /**
     * The fragment's component, under whichever of the hook names the fragment overrides.
     */
    override fun getComponent(): Any? = getComponentObject() ?: getComponentInstance() ?: getComponentBase() ?: getComponet()

    open fun getComponentObject(): Any? = null

    open fun getComponentInstance(): Any? = null

    open fun getComponet(): Any? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (activity is HasComponent<*>) {
            mActivity = activity!!
        } else {
            // Fails fast, because getActivityComponent depends on the host exposing a component.
            throw Exception("Need to implement 'HasComponent' Interfaces")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so members are injected before the base creation
        // logic runs.
        inject()
        super.onCreate(savedInstanceState)
    }

    abstract fun getLayoutId(): Int
    abstract fun inject()
    abstract fun initViews()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // the root view is inflated once and reused when the view is recreated
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false)
        }
        return rootView
    }

    override fun onDestroy() {
        val presenter = getPresenter()
        // A presenter that is a BaseView gets hideLoading, any other presenter gets stop, and a
        // null presenter skips both.
        if (presenter is BaseView) presenter.hideLoading() else presenter?.stop()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // firstLoad limits initViews and the presenter start to one run, because the cached root
        // view keeps its setup when the view is recreated.
        if (firstLoad) {
            firstLoad = false
            initViews()
            val presenter = getPresenter()
            if (presenter is BaseView) presenter.showLoading() else presenter?.start()
        }
    }

    @Subscribe
    fun eventMessage(event: EventBusTest) {

    }
}
