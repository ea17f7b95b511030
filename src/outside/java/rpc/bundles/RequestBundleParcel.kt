/*
 * Wraps one Bundle as a Parcelable that is written as field 1 inside a header, and its CREATOR
 * comes from ParcelCreator(11).
 */
package rpc.bundles

import parcel.BundleParcelable
import creator.ParcelCreator
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import tabrow.TabRowFunctions

class RequestBundleParcel(
  @JvmField val request: Bundle,
) : BundleParcelable() {
  override fun writeToParcel(
    out: Parcel,
    flags: Int,
  ) {
    // beginHeader returns the start position that finishHeader needs, so the bundle write must sit
    // between these calls.
    val start = TabRowFunctions.beginHeader(20293, out)
    tabrow.TabRowFunctions.writeBundle(out, 1, request, false)
    tabrow.TabRowFunctions.finishHeader(start, out)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<*> = ParcelCreator(11)
  }
}
