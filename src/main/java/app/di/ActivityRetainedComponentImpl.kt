/*
 * Holds one retained lifecycle and builds activity components on top of the app's singleton graph.
 * Hilt asks it for a builder once per activity. Every ComponentHolder that build returns shares
 * the same singletonComponent.
 */
package app.di

import android.app.Activity
import app.core.ComponentHolder
import app.core2.AppComponent
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent

/** The component kept across an activity's configuration changes; it builds the activity components. */
class ActivityRetainedComponentImpl(val singletonComponent: AppComponent) :
    ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * Made once per retained component, so it outlives the configuration changes of the activity
     * it serves.
     */
    private val lifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    /**
     * Each call returns a new builder.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        // The activity is ignored, since ComponentHolder needs only the graph.
        override fun activity(activity: Activity) = this

        // Every build makes a new holder, but all of them share the same singleton graph.
        override fun build(): ActivityComponent = ComponentHolder(singletonComponent)
    }
}
