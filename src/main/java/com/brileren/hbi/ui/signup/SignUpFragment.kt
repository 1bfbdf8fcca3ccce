/*
 * Reads the sign-up form from `sign_up_fragment` and fills in the country from the `country`
 * argument. On each button tap it collects the fields into `SignUpData` and follows
 * `SignUpViewModel.signUp`. Loading shows progress, and errors go to `handleError` and a snackbar.
 * If the account is created but the agreements fail, the screen stays open. Full success opens
 * `MainActivity` and closes this activity.
 */
package com.brileren.hbi.ui.signup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brileren.hbi.R
import com.brileren.hbi.ui.BaseFragment
import com.brileren.hbi.ui.main.MainActivity
import com.brileren.hbi.ui.signup.data.SignUpData
import com.brileren.hbi.ui.signup.viewmodel.ChooseCountrySignUpViewModel
import com.brileren.hbi.ui.signup.viewmodel.SignUpViewModel
import com.brileren.hbi.ui.termsofservices.data.Country
import com.google.android.material.snackbar.Snackbar
import com.hbi.core.ViewState
import kotlinx.coroutines.launch

/**
 * The sign-up step after the terms (`action_termsOfService_to_signUp`), in its plainest form: the
 * account's fields and the country the terms screen hands on. On success the app goes on as after
 * the boot.
 */
class SignUpFragment : BaseFragment() {
    /**
     * Holds the selected country; only its `name` is shown and only its `region` is sent.
     */
    private val countryViewModel: ChooseCountrySignUpViewModel by viewModels()
    private val viewModel: SignUpViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sign_up_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A country argument, when present, replaces the selection; without one, the view model's
        // own starting selection stays.
        arguments?.getParcelable<Country>("country")?.let { countryViewModel.selectedCountry.value = it }
        // The label is set once here and doesn't follow later changes to `selectedCountry`.
        view.findViewById<TextView>(R.id.country_text).text = countryViewModel.selectedCountry.value.name
        view.findViewById<View>(R.id.sign_up_button).setOnClickListener { signUp(view) }
    }

    private fun signUp(view: View) {
        // Reads an `EditText`'s current text by id at tap time.
        fun field(id: Int) = view.findViewById<EditText>(id).text.toString()
        val data = SignUpData(
            field(R.id.first_name), field(R.id.last_name), field(R.id.email), field(R.id.password),
            countryViewModel.selectedCountry.value.region
        )
        // Each tap starts a new collection, tied to the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.signUp(data).collect { state ->
                when (state) {
                    ViewState.Loading -> showLoading()
                    is ViewState.Error -> {
                        hideLoading()
                        handleError(state.error)
                        showErrorSnackbar(view, state.error)
                    }
                    is ViewState.Success -> {
                        hideLoading()
                        // A `Success` can still carry an agreements error, meaning the account
                        // exists but the agreements weren't sent.
                        val agreementsError = state.data.updateAgreementsError
                        if (agreementsError != null) {
                            handleError(agreementsError)
                            // The user stays here; tapping again reuses the stored login and only
                            // resends the agreements.
                            Snackbar.make(view, R.string.sign_up_agreements_error, Snackbar.LENGTH_LONG).show()
                        } else {
                            startActivity(Intent(requireContext(), MainActivity::class.java))
                            // Finishing this activity keeps back from returning to the sign-up
                            // form.
                            requireActivity().finish()
                        }
                    }
                }
            }
        }
    }
}
