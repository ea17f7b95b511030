/*
 * Collects many small interface implementations in one class whose only field, kind, is read here
 * only by zza. Typeface work runs from f through a weight-to-family ladder into createTypeface,
 * which g also calls directly. The other methods make or recycle bitmaps, feed a media retriever,
 * read a map flag, call static helpers, notify listeners or rewrap registrar components.
 */
package font.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.android.gms.internal.measurement.zzpq;
import com.google.android.gms.internal.measurement.zzql;
import com.google.android.gms.internal.measurement.zzqr;
import com.google.android.gms.internal.measurement.zzrj;
import com.google.android.gms.internal.measurement.zzrm;
import com.google.firebase.components.ComponentRegistrar;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public class FontDelegate
	implements D3.f_2, G6.k, H3.b_2, J6.a_2, K3.q_2,
		N3.B_2, T3.d_2, T4.b_2, b1.B_2, V6.a_2,
		com.google.android.gms.common.api.internal.t_2, d5.D_2 {

	/** Selects the instance that {@link #zza()} returns. */
	public final int kind;

	public FontDelegate(final int kind) {
		this.kind = kind;
	}

	@Override
	public Bitmap a(final int width, final int height, final Bitmap.Config config) {
		return Bitmap.createBitmap(width, height, config);
	}

	@Override
	public Bitmap b(final int width, final int height, final Bitmap.Config config) {
		return Bitmap.createBitmap(width, height, config);
	}

	@Override
	public void c(final Bitmap bitmap) {
		// After recycle the bitmap must no longer be drawn or read, so the caller gives up the
		// bitmap here.
		bitmap.recycle();
	}

	@Override
	public void d(final MediaMetadataRetriever retriever, final Object data) {
		// A data object that is not a ByteBuffer fails here with ClassCastException before the
		// retriever is touched.
		final ByteBuffer byteBuffer = (ByteBuffer)data;
		retriever.setDataSource(new N3.A_2(byteBuffer));
	}

	@Override
	public void e(final byte[] keyBytes, final Object value, final MessageDigest digest) {}

	@Override
	public K3.p_2 p(final K3.v_2 factory) {
		return new L3.b_2(factory.b(K3.f_2.class, InputStream.class));
	}

	@Override
	public boolean n(final Object values) {
		// A non-Map argument throws ClassCastException; a missing entry under I6.e_2.i gives
		// false, as does an entry whose e is false.
		final F6.f_2 entry = (F6.f_2)((Map)values).get(I6.e_2.i);

		return (entry != null) && entry.e;
	}

	@Override
	public Typeface f(final b1.A_2 family, final b1.y_2 weight, final int slant) {
		// Throws NullPointerException at once when family is null.
		family.getClass();

		// Integer division buckets the value: 350 gives 3 and sans-serif-light, 500 gives 5 and
		// sans-serif-medium, 900 gives 9 and sans-serif-black.
		final int divide100 = weight.a / 100;
		final String familyName;
		if ((divide100 >= 0) && (divide100 < 2)) {
			familyName = "sans-serif-thin";
		} else if ((2 <= divide100) && (divide100 < 4)) {
			familyName = "sans-serif-light";
		} else if (divide100 == 4) {
			familyName = "sans-serif";
		} else if (divide100 == 5) {
			familyName = "sans-serif-medium";
		} else if ((6 > divide100) || (divide100 >= 8)) {
			if ((8 <= divide100) && (divide100 < 11)) {
				familyName = "sans-serif-black";
			} else {
				familyName = "sans-serif";
			}
		} else {
			familyName = "sans-serif";
		}

		Typeface typeFace = null;
		if (!familyName.isEmpty()) {
			final Typeface createTypeface = createTypeface(familyName, weight, slant);
			// Intrinsics.areEqual is a null-safe equals; the candidate is compared with the
			// default typeface restyled by b1.c_2.o and with what createTypeface returns when no
			// family name is given.
			if (
				!Intrinsics.areEqual(createTypeface, Typeface.create(
						Typeface.DEFAULT, b1.c_2.o(weight, slant)))
						&& !Intrinsics.areEqual(createTypeface, createTypeface(null, weight, slant))
			) {
				// keep it only if the platform did not fall back to a default typeface
				typeFace = createTypeface;
			}
		}

		// Any rejected candidate ends in the stock sans-serif family with the same weight and
		// slant.
		if (typeFace == null) {
			return createTypeface("sans-serif", weight, slant);
		}

		return typeFace;
	}

	@Override
	public Typeface g(final b1.y_2 weight, final int slant) {
		return createTypeface(null, weight, slant);
	}

	public static Typeface createTypeface(final String font, final b1.y_2 weight, final int slant) {
		// Slant 0, weight equal to b1.y_2.s and no family name return Typeface.DEFAULT itself,
		// skipping the style mask.
		if ((slant == 0) && Intrinsics.areEqual(weight, b1.y_2.s) && ((font == null) || font.isEmpty())) {
			return Typeface.DEFAULT;
		}

		final int mask = b1.c_2.o(weight, slant);

		// Null and empty names are treated alike and take the platform default family in the
		// masked style.
		if ((font == null) || font.isEmpty()) {
			return Typeface.defaultFromStyle(mask);
		}

		return Typeface.create(font, mask);
	}

	@Override
	public void h(final T3.e_2 listener) {
		// no-op
	}

	@Override
	public M6.p_2 j(final M6.k dynamicLink, final M6.p_2 response, final boolean isFromCache) {
		return null;
	}

	@Override
	public void i(final T3.e_2 listener) {
		listener.b();
	}

	@Override
	public void k(final int status) {}

	@Override
	public void l() {}

	@Override
	public int m(final Context context, final String name) {
		return T4.d_2.a(context, name);
	}

	@Override
	public int r(final Context context, final String name, final boolean flag) {
		return T4.d_2.d(context, name, flag);
	}

	@Override
	public Object zza() {
		// reading the list makes sure its holder class is initialized
		final List<?> sharedList = d5.F_2.a;
		// Only kinds 21 to 28 pick a dedicated getter, for example 25 returns zzrj.zzf(); every
		// other kind, 0 included, takes the default zzrm.zzb().
		switch (kind) {
			default -> { return zzrm.zzb();}
			case 21 -> {return zzpq.zzd();}
			case 22 -> {return zzql.zzb();}
			case 23 -> {return zzpn.zzc();}
			case 24 -> {return zzrj.zzh();}
			case 25 -> {return zzrj.zzf();}
			case 26 -> {return zzrj.zzb();}
			case 27 -> {return zzqr.zzc();}
			case 28 -> {return zzqr.zzf();}
		}
	}

	/**
	 * Replaces every named {@link h6.b_2} of the given registrar
	 * by a copy that carries a {@link D6.d_2} built from it.
	 *
	 * @param componentRegistrar The component registrar whose components are wrapped.
	 * @return A new list with the wrapped components and the unnamed ones as they are.
	 */
	public List<h6.b_2> wrapComponents(final ComponentRegistrar componentRegistrar) {
		// Raw cast: an element that is not an h6.b_2 fails with ClassCastException only inside the
		// loop.
		final List<h6.b_2> components = (List) componentRegistrar.getComponents();

		// A new list is filled, so the registrar's own list is not modified, and order and size
		// are kept.
		final ArrayList<h6.b_2> list =
				new ArrayList<h6.b_2>();

		for (final h6.b_2 component : components) {
			h6.b_2 overriddenComponent;

			final String componentName = component.a;
			if (componentName != null) {
				final D6.d_2 wrappedDeferred = new D6.d_2(7, componentName, component);

				// The copy keeps every field except the sixth constructor argument, which becomes
				// a D6.d_2 built from the name and the original component.
				overriddenComponent =
						new h6.b_2(
								component.a, component.b,
								component.c, component.d, component.e,
								wrappedDeferred, component.g);
			} else {
				// unnamed components are kept as they are
				overriddenComponent = component;
			}

			list.add(overriddenComponent);
		}

		return list;
	}
}
