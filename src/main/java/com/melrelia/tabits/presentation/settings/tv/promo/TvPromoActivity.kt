/*
 * Shows the shared base layout through view binding; the binding is set in onCreate before
 * setContentView, so it is ready for later lifecycle steps.
 */
package com.melrelia.tabits.presentation.settings.tv.promo

import android.os.Bundle
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.LayoutBaseBinding

@AndroidEntryPoint
class TvPromoActivity : BaseActivity() {

    private lateinit var binding: LayoutBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
