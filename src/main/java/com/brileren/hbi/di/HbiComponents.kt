package com.brileren.hbi.di

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.brileren.hbi.ui.intro.IntroActivity
import com.brileren.hbi.ui.intro.IntroActivity_GeneratedInjector
import com.brileren.hbi.ui.intro.IntroFragment
import com.brileren.hbi.ui.intro.IntroFragment_GeneratedInjector
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider

/*
 * The program's Hilt components, written by hand in place of what Hilt would generate: each one
 * creates the app's objects through their generated factories and injects the entry points.
 * @Singleton objects are `by lazy` in [SingletonC]; unscoped ones are made anew on each request.
 */

class SingletonC(val app: Application) : SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
        lateinit var holder: SavedStateHandleHolder
        override fun savedStateHandleHolder(h: SavedStateHandleHolder) = apply { holder = h }
        override fun build() = ActivityRetainedC(this@SingletonC, holder)
    }
}

class ActivityRetainedC(val singleton: SingletonC, val holder: SavedStateHandleHolder) : ActivityRetainedComponent,
    GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    private val lifecycle = RetainedLifecycleImpl()
    override fun getActivityRetainedLifecycle() = lifecycle

    /** The @HiltViewModel classes, keyed by the names their KeyModules give. */
    val viewModelKeys: Map<Class<*>, Boolean> = LazyClassKeyMap.of(
        listOf<String>().associateWith { true })

    fun viewModelComponentBuilder() = object : ViewModelComponentBuilder {
        lateinit var handle: SavedStateHandle
        override fun savedStateHandle(h: SavedStateHandle) = apply { handle = h }
        override fun viewModelLifecycle(l: ViewModelLifecycle) = this
        override fun build() = ViewModelC(this@ActivityRetainedC, handle)
    }

    override fun activityComponentBuilder() = object : ActivityComponentBuilder {
        lateinit var activity: Activity
        override fun activity(a: Activity) = apply { activity = a }
        override fun build() = ActivityC(this@ActivityRetainedC, activity)
    }
}

class ViewModelC(val retained: ActivityRetainedC, val handle: SavedStateHandle) : ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = LazyClassKeyMap.of(
        mapOf<String, Provider<ViewModel>>())

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}

class ActivityC(val retained: ActivityRetainedC, val activity: Activity) : ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    IntroActivity_GeneratedInjector {
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            retained.viewModelKeys, retained.viewModelComponentBuilder())

    override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
        lateinit var fragment: Fragment
        override fun fragment(f: Fragment) = apply { fragment = f }
        override fun build() = FragmentC(this@ActivityC, fragment)
    }

    override fun injectIntroActivity(introActivity: IntroActivity) {}
}

class FragmentC(val activityC: ActivityC, val fragment: Fragment) : FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint, IntroFragment_GeneratedInjector {
    override fun getHiltInternalFactoryFactory() = activityC.getHiltInternalFactoryFactory()

    override fun injectFragment(introFragment: IntroFragment) {}
}
