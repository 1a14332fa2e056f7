/*
 * Hosts the suggested-people flow. onCreate inflates the layout, styles the status bar and
 * installs the suggested navigation graph on the nav host, and the step fragments then drive the
 * screens. A fragment ends the flow by calling closeSuccestedActivity, which opens the home screen
 * with a slide animation and finishes this activity.
 */
package com.obvonor.ui.suggested

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.obvonor.R
import com.obvonor.databinding.ActivitySuggestedBinding
import com.obvonor.ui.setupStatusBar
import com.obvonor.ui.toHomeActivity

class SuggestedActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySuggestedBinding

    private val navController: NavController by lazy {
        findNavController(R.id.suggested_nav_host_fragment)
    }

    // -----------------------------------------------------------------------------------------------------------------
    // ---------------------------------------- Override Methods ---------------------------------------------------------
    // -----------------------------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivitySuggestedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupStatusBar()

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.suggested_nav_host_fragment) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater

        // The graph is inflated and assigned in code, so the nav host shows the graph's start
        // destination only once this assignment runs.
        val graph = inflater.inflate(R.navigation.suggested_nav_graph)
        navHostFragment.navController.graph = graph

    }



    // -------------------------------------------------------------------------------------------------
    // --------------------------------------- Utilities -----------------------------------------------
    // -------------------------------------------------------------------------------------------------

    fun closeSuccestedActivity(){
        startActivity(toHomeActivity())
        // The transition override has to follow startActivity so it applies to that launch. finish
        // then takes this activity off the back stack, so Back from home does not return to the
        // flow.
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left)
        finish()
    }

}
