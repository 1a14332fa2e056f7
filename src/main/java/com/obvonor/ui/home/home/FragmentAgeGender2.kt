/*
 * Collects a birthdate typed as dd/MM/yyyy and pre-fills it from the shared user. Continue is
 * enabled only when the text parses and gives an age from 18 to 119 years. Tapping continue sends
 * the parsed date through HomeViewModel.setBirthDate, and AgeGenderViewModel advances only on
 * success. The field has two text watchers: SlashesFormatter, then the age check.
 */
package com.obvonor.ui.home.home

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.obvonor.databinding.FragmentAgeGender2Binding
import com.obvonor.model.User
import com.obvonor.network.ObvonorObserver
import org.koin.android.viewmodel.ext.android.sharedViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId

class FragmentAgeGender2: Fragment() {

    lateinit var binding: FragmentAgeGender2Binding
    //Get homeViewModel from koin DI
    internal val viewModel: HomeViewModel by sharedViewModel()
    internal val ageGenderViewModel: AgeGenderViewModel by sharedViewModel()
    /**
     * Not lenient, so an out-of-range day such as 31/02/2000 fails instead of rolling over to a
     * real date.
     */
    internal val dateFormat = SimpleDateFormat("dd/MM/yyyy").apply { isLenient = false }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAgeGender2Binding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners below capture this local binding, so they act on the views created for
        // this call.
        val binding = this.binding

        viewModel.user.observe(this.viewLifecycleOwner, object: Observer<User> {
            override fun onChanged(user: User?) {
                val bd = user?.birthdate
                if(user != null && bd != null){
                    // LiveData delivers only once the view lifecycle has started, which is after
                    // onViewCreated. By then both watchers are attached, so a pre-filled date also
                    // runs the age check.
                    binding.birthdate.setText(dateFormat.format(bd))
                }
            }

        })

        // This watcher is added before the validation watcher, so it is notified first on each
        // edit.
        binding.birthdate.addTextChangedListener(SlashesFormatter(binding.birthdate))
        binding.birthdate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int)
            {
                //Convert the inserted string into a date and compute the age
                try {
                    // The age is the whole years from the parsed date to today, both in the system
                    // zone. For example, 15/06/2000 checked on 14/06/2018 gives 17 years and
                    // disables continue, while on 15/06/2018 it gives 18 and enables it.
                    val age = Period.between(
                        dateFormat.parse(str.toString()).toInstant().atZone(
                            ZoneId.systemDefault()
                        ).toLocalDate(),
                        LocalDate.now(ZoneId.systemDefault()))

                    //Age should be between 18 an 119 !
                    binding.continuebtn.isEnabled = age.years in 18..119
                }
                catch (e: ParseException){
                    //Failure
                    binding.continuebtn.isEnabled = false
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.continuebtn.setOnClickListener{
            //Parse and send the birthdate
            val birthdate = dateFormat.parse(binding.birthdate.text.toString())
            if(birthdate != null) {
                // Each tap observes the LiveData returned by setBirthDate. Only onSuccess is
                // handled, so fragment2next runs only after ObvonorObserver reports success.
                viewModel.setBirthDate(birthdate).observe(
                    viewLifecycleOwner, ObvonorObserver(onSuccess = {
                        Log.d("AgeGenderBottomSheet", "Birthdate set")
                        Log.d("AgeGenderBottomSheet",  it.toString())
                        ageGenderViewModel.fragment2next()
                    }))
            }
        }
    }

}
