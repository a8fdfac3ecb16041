/*
 * Data binding adapters that load images with Picasso from either a URL string or a URI. Two
 * adapters share the android:image attribute, and data binding picks the CircleImageView one for
 * circle views and the ImageView one otherwise.
 */
package kg.android.leilekmarket.utils.helpers

import android.net.Uri
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import kg.android.leilekmarket.R

import kotlin.jvm.JvmStatic

class BindingAdapter {
    companion object {
        @androidx.databinding.BindingAdapter("android:image")
        @JvmStatic
        fun setNewsImage(imageView: ImageView, imageUrl: String?) {
            if (imageUrl != null)
                Picasso.get()
                    .load(imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .into(imageView)
            else
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.placeholder))
        }

        @androidx.databinding.BindingAdapter("android:icon")
        @JvmStatic
        fun setIcon(imageView: ImageView, imageUrl: String?) {
            // No placeholder is set, and a null URL leaves the view's current image unchanged.
            if (imageUrl != null)
                Picasso.get()
                    .load(imageUrl)
                    .into(imageView)
        }

        @androidx.databinding.BindingAdapter("android:image")
        @JvmStatic
        fun setNewsImage(imageView: CircleImageView, imageUrl: String?) {
            if (imageUrl != null)
                Picasso.get()
                    .load(imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .into(imageView)
        }

        @androidx.databinding.BindingAdapter("android:uri")
        @JvmStatic
        fun setNewsImage(imageView: ImageView, imageUri: Uri?) {
            if (imageUri != null)
                Picasso.get()
                    .load(imageUri)
                    .resize(240,240)
                    .centerInside()
                    .placeholder(R.drawable.placeholder)
                    .into(imageView)
        }
    }
}
