/*
 * Runs a crew-creation flow inside a navigation host, with a shared toolbar driven by a view model
 * built from the optional "crewId" intent extra. The toolbar's right action is enabled only while
 * the form is valid, shows a loading state during a request, and triggers clickDone. Gallery
 * images go to the same view model, and hosted screens can hide or show the toolbar.
 */
package com.obvonor.ui.home.menu.host.crew.creation

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.obvonor.R
import com.obvonor.databinding.ActivityCreateCrewBinding
import com.obvonor.ui.BaseActivity
import com.obvonor.ui.ParcelFileDescriptorRepresentation
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CreateCrewActivity : BaseActivity() {

    private lateinit var binding: ActivityCreateCrewBinding
    private lateinit var navHost: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateCrewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the layout has no NavHostFragment under createFragmentHost.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.createFragmentHost) as NavHostFragment
        navHost = navHostFragment.navController

        // Leave the activity from the first screen, otherwise go back one step
        binding.includeToolbar.toolbarBack.setOnClickListener {
            if (navHost.previousBackStackEntry == null) this@CreateCrewActivity.finish()
            else navHost.popBackStack()
        }

        viewModel.isFormValid.observe(this) {
            binding.includeToolbar.toolbarRightText.isEnabled = it
        }

        viewModel.requestIsLoading.observe(this) {
            binding.includeToolbar.toolbarRightText.setLoading(it)
        }

        // titleInt is treated as a string resource id.
        binding.includeToolbar.toolbarTitle.text = getString(viewModel.titleInt)
        binding.includeToolbar.toolbarRightText.setOnClickListener {
            viewModel.clickDone()
        }
    }

    /**
     * The delegate resolves lazily on first access, and crewId is null when the extra is absent.
     */
    val viewModel: CreateCrewSharedViewModel by viewModel {
        parametersOf(
            intent.extras?.getString("crewId")
        )
    }

    override fun onImageReady(parcelFileDescriptor: ParcelFileDescriptorRepresentation) {
        viewModel.imageFromGallery(parcelFileDescriptor)
    }

    fun hideToolBar() {
        binding.includeToolbar.appBar.visibility = View.GONE
    }

    fun showToolBar() {
        binding.includeToolbar.appBar.visibility = View.VISIBLE
    }
}
