/*
 * Connects layout XML attributes to view calls through data binding. The fullNumber attribute
 * works two ways: the setter pushes a bound code into the picker, a country change signals data
 * binding, and binding then reads the code back through the inverse adapter. Other adapters set
 * backgrounds, images and top margins, set the loading text on KoneProgress from a string or a
 * resource id, and load a stored screenshot image by file name.
 */
@file:JvmName("ViewBindingsKt")

package com.telnolor.kone.residential.utilities.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.hbb20.CountryCodePicker
import com.telnolor.kone.residential.R
import com.jalveria.ito.core.interactors.output.ScreenshotPathProvider
import com.jalveria.ito.core.tochange.KoneProgress
import java.io.File

@BindingAdapter("fullNumberAttrChanged")
fun setOnFullNumberChangedListener(view: CountryCodePicker, fullNumberChanged: InverseBindingListener) {
        // Each country selection signals binding, which then calls getCountryCodeWithPlus to
        // refresh the bound value.
        view.setOnCountryChangeListener(object : CountryCodePicker.OnCountryChangeListener {
            override fun onCountrySelected() {
                fullNumberChanged.onChange()
            }
        })
    }

@InverseBindingAdapter(attribute = "fullNumber", event = "fullNumberAttrChanged")
fun getCountryCodeWithPlus(view: CountryCodePicker): String = view.selectedCountryCodeWithPlus

@BindingAdapter("fullNumber")
fun setFullNumberIfNotEmpty(view: CountryCodePicker, countryCode: String) =
        if (countryCode != "") view.setFullNumber(countryCode) else {
        }

@BindingAdapter("android:setBackgroundResource")
fun setBackgroundResource(view: View, resId: Int) {
        view.setBackgroundResource(resId)
    }

@BindingAdapter("src")
fun setImageResourceId(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }

@BindingAdapter("topMargin")
fun setTopMargin(view: View, margin: Float){
    (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin = margin.toInt()
    }.run {
        // Assigning the params back makes the view apply the changed margin.
        view.layoutParams = this
    }
}

@BindingAdapter("loadingText")
fun KoneProgress.setLoadingText(stringText: String?) {
    // Null is shown as empty text; the progress view must contain loading_textView, or the !!
    // throws.
    this.findViewById<TextView>(R.id.loading_textView)!!.text = stringText ?: ""
}

/**
 * Shares the attribute name with setLoadingText; data binding chooses this overload when the bound
 * value is an Int resource id.
 */
@BindingAdapter("loadingText")
fun KoneProgress.setLoadingTextResource(stringId: Int) {
    val loadingText: String = this.context.getString(stringId)
    this.findViewById<TextView>(R.id.loading_textView)!!.text = loadingText
}

@BindingAdapter("imageName")
fun loadImage(imageView: ImageView, imageName: String) {
    // The file name is joined to the flow folder path by plain string concatenation.
    val path = ScreenshotPathProvider.getFlowFolderPath(imageView.context) + imageName
    val file = File(path)
    // If the file is missing, the ImageView keeps its current image.
    if (file.exists()) {
        val bitmap: Bitmap = BitmapFactory.decodeFile(file.absolutePath)
        imageView.setImageBitmap(bitmap)
    }
}

/**
 * Lets layouts use progressText as another name for loadingText on KoneProgress.
 */
@BindingAdapter("progressText")
fun KoneProgress.setProgressText(stringText: String?) = setLoadingText(stringText)

/**
 * Lets layouts use topOffset on KoneProgress, with the same truncating margin behaviour as
 * topMargin.
 */
@BindingAdapter("topOffset")
fun KoneProgress.setTopOffset(offset: Float) = setTopMargin(this, offset)
