/*
 * Supplies a lazily created J8.b_2 for the activity. It also supplies a default view-model factory
 * that wraps the inherited one, adding four class-name keys and a ViewModelComponentBuilder built
 * from the activity's entry point. In onCreate, when the application implements L8.b_2, it keeps
 * the i_3 of the stored J8.d_2 as viewModelFactory and fills its e with this activity's creation
 * extras. onDestroy clears that e again.
 */
package app.ui.nointernet

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import component.ViewModelComponentBuilder
import di.ActivityComponentImpl
import java.util.Objects

abstract class HiltBaseActivity : ComponentActivity(), L8.b_2<Any> {
    @Volatile
    var componentManager: J8.b_2? = null

    val componentManagerLock = Any()

    final override fun b(): Any {
        return componentManager().b()
    }

    fun componentManager(): J8.b_2 {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = J8.b_2(this)
                }
            }
        }
        return componentManager!!
    }

    var injected = false

    var viewModelFactory: A3.i_2? = null

    /**
     * injected only ever goes from false to true; later context-available callbacks leave it
     * unchanged.
     */
    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
            }
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val superFactory: ViewModelProvider.Factory = super.defaultViewModelProviderFactory
        val entryPoint = j4.c_2.q(this, I8.a_2::class.java) as ActivityComponentImpl
        // View model class keys, each mapped to true
        val entries = arrayOfNulls<Any>(8)
        entries[0] = "n7.h"
        entries[1] = true
        entries[2] = "D7.i"
        entries[3] = true
        entries[4] = "K7.n"
        entries[5] = true
        entries[6] = "Y7.g"
        entries[7] = true
        // The 4 equals the number of key/value pairs held in the eight slots of entries.
        val map = B5.M_2.b(4, entries, null)
        val viewModelComponentBuilder =
            ViewModelComponentBuilder(entryPoint.singletonComponent, entryPoint.activityRetainedComponent)
        // requireNonNull throws NullPointerException here if the inherited factory is null.
        return I8.e_2(M8.b_2(map), Objects.requireNonNull(superFactory), viewModelComponentBuilder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is L8.b_2<*>) {
            val activityComponentManager = componentManager().v as J8.b_2
            val viewModelStoreOwner: ViewModelStoreOwner = activityComponentManager.i
            val activityContext = activityComponentManager.v as ComponentActivity
            val instanceFactory = A3.i_2(activityContext, 11)
            // get returns the J8.d_2 already held in that store, if there is one, instead of
            // building a new one through instanceFactory.
            val viewModelProvider =
                ViewModelProvider(viewModelStoreOwner.viewModelStore, instanceFactory, (viewModelStoreOwner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras)
            val factoryHolder = viewModelProvider.get(J8.d_2::class).i_3
            this.viewModelFactory = factoryHolder
            // e is only filled when empty. Because onDestroy sets it back to null, each new
            // onCreate stores the current activity's extras.
            if (null == factoryHolder.e) {
                factoryHolder.e = defaultViewModelCreationExtras as CreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        this.viewModelFactory?.e = null
    }
}
