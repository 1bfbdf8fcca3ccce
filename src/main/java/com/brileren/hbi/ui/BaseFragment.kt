package com.brileren.hbi.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.hbi.core.TagInterface
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Base of the app's fragments: holds the fragment's Hilt component, which its Hilt_ subclass injects from. */
abstract class BaseFragment : Fragment(), GeneratedComponentManagerHolder, TagInterface {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    open fun inject() {}
}
