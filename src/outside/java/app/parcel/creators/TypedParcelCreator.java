/*
 * Rebuilds parcelable values from an Android Parcel, with one int fixed at construction choosing
 * among 30 branches in both newArray and createFromParcel. Most branches read a run of fields: an
 * end position comes from a_2.f0, each int header's low 16 bits name a field, ids without a branch
 * go to a_2.e0, and a_2.N receives the end before the object is built from the collected values.
 * Other branches read one string and parse it, or give the parcel to a constructor. Fields never
 * seen keep null, zero or false, and a repeated field keeps its last value.
 */
package app.parcel.creators;

import app.parcel.AlgorithmCodec;
import app.parcel.AlgorithmCodecException;
import app.parcel.AlgorithmParser;
import app.parcel.AlgorithmParserException;
import app.parcel.AttestationBundle;
import app.parcel.AuthenticatorInfo;
import app.parcel.BooleanFlagHolder;
import app.parcel.BooleanHolder;
import app.parcel.BooleanParcel;
import app.parcel.BooleanValueHolder;
import app.parcel.ByteArrayBundle;
import app.parcel.ByteArrayListHolder;
import app.parcel.ClientDataInfo;
import app.parcel.CodecException;
import app.parcel.CredentialEntity;
import app.parcel.CredentialPair;
import app.parcel.CredentialRequestOptions;
import app.parcel.CredentialTypeCodec;
import app.parcel.CredentialUserInfo;
import app.parcel.DescriptorCodec;
import app.parcel.DescriptorCodecException;
import app.parcel.ExtensionBundle;
import app.parcel.ExtensionEntity;
import app.parcel.LongValueHolder;
import app.parcel.ListHolder;
import app.parcel.PublicKeyDescriptor;
import app.parcel.RequestBundle;
import app.parcel.SessionEntity;
import app.parcel.SessionInfo;
import app.parcel.StringHolder;
import app.parcel.StringValueHolder;
import app.parcel.TransportCodec;
import app.parcel.TransportCodecException;
import app.parcel.TransportItem;
import app.parcel.TransportParser;
import app.parcel.TransportParserException;
import app.parcel.UserEntity;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.session.a_2;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.internal.fido.zzgx;

import java.util.ArrayList;

/**
 * Creator shared by several parcelable types; {@code type} selects which one is read.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Fixed for the life of the creator and read by both methods; any value outside 0 to 28 takes
     * the default branch in each.
     */
    public final int type;

    /**
     * No range check is made, so an out-of-range type is not rejected here but falls through to
     * the ListHolder branch in both methods.
     */
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Each type value yields an array of the same class that createFromParcel returns for it, so a
     * case added to one switch must be added to the other with the same class. The length i goes
     * straight to the array constructor, so a negative value throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (type) {
            case 0:
                return new TypedGroupA[i];
            case 1:
                return new TypedGroupB[i];
            case 2:
                return new NestedParcelHolder[i];
            case 3:
                return new state.ParcelableHolder[i];
            case 4:
                return new Transport[i];
            case 5:
                return new ParcelImpl[i];
            case 6:
                return new TransportParser[i];
            case 7:
                return new BooleanHolder[i];
            case 8:
                return new LongValueHolder[i];
            case 9:
                return new BooleanParcel[i];
            case 10:
                return new BooleanValueHolder[i];
            case 11:
                return new StringValueHolder[i];
            case 12:
                return new ByteArrayBundle[i];
            case 13:
                return new ByteArrayListHolder[i];
            case 14:
                return new RequestBundle[i];
            case 15:
                return new AttestationBundle[i];
            case 16:
                return new PublicKeyDescriptor[i];
            case 17:
                return new AuthenticatorInfo[i];
            case 18:
                return new CredentialRequestOptions[i];
            case 19:
                return new CredentialUserInfo[i];
            case 20:
                return new DescriptorCodec[i];
            case 21:
                return new ClientDataInfo[i];
            case 22:
                return new CredentialTypeCodec[i];
            case 23:
                return new StringHolder[i];
            case 24:
                return new TransportCodec[i];
            case 25:
                return new CredentialPair[i];
            case 26:
                return new AlgorithmParser[i];
            case 27:
                return new BooleanFlagHolder[i];
            case 28:
                return new AlgorithmCodec[i];
            // Shared with the default in createFromParcel, so every type above 28, and every
            // negative type, produces ListHolder arrays.
            default:
                return new ListHolder[i];
        }
    }

    /**
     * Builds a new object on each call from the parcel's current position; parse failures in the
     * string-based branches are rethrown as RuntimeException with the original exception as the
     * cause.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case returns directly, so no branch falls through into the next.
        switch (type) {
            case 0: {
                // The loop below stops once dataPosition reaches this value, so every field
                // handler must leave the position after its own field for the loop to end.
                int end = a_2.f0(parcel);
                int number = 0;
                String str = null;
                ArrayList<TypedGroupB> list = null;
                // Fields may arrive in any order; each pass handles one header and its field.
                while (parcel.dataPosition() < end) {
                    // Reading the header advances the position before the handler is called with
                    // it.
                    int header = parcel.readInt();
                    // The char cast keeps only the low 16 bits as the field id; for example a
                    // header of 0x00180003 gives id 3, which selects the string field here.
                    char c = (char) header;
                    if (c == 1) {
                        // Field 1 carries the int passed as the first constructor argument; if it
                        // never appears the value stays 0.
                        number = a_2.X(header, parcel);
                    } else if (c != 2) {
                        if (c != 3) {
                            a_2.e0(header, parcel);
                        } else {
                            str = a_2.H(header, parcel);
                        }
                    } else {
                        // The list holds TypedGroupB objects, the same class this creator builds
                        // for type 1, so a type 0 object can nest type 1 objects.
                        list = a_2.K(parcel, header, TypedGroupB.CREATOR);
                    }
                }
                // Called once with the same end that bounded the loop, after all fields have been
                // consumed and before the object is built.
                a_2.N(end, parcel);
                return new TypedGroupA(number, str, list);
            }
            case 1: {
                // Same layout as type 0 except that ids 2 and 3 are swapped: here 2 is the string
                // and 3 is a list of TypedGroupItem.
                int end = a_2.f0(parcel);
                String str = null;
                int number = 0;
                ArrayList<TypedGroupItem> list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        number = a_2.X(header, parcel);
                    } else if (c == 2) {
                        str = a_2.H(header, parcel);
                    } else if (c != 3) {
                        a_2.e0(header, parcel);
                    } else {
                        list = a_2.K(parcel, header, TypedGroupItem.CREATOR);
                    }
                }
                a_2.N(end, parcel);
                return new TypedGroupB(number, str, list);
            }
            case 2: {
                // Builds NestedParcelHolder from an int at id 1, a raw byte region at id 2 and a
                // nested TypedGroupA at id 3.
                int end = a_2.f0(parcel);
                int number = 0;
                Parcel data = null;
                TypedGroupA typedGroupA = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        number = a_2.X(header, parcel);
                    } else if (c == 2) {
                        // The field is copied as-is into a parcel of its own.
                        int size = a_2.b0(header, parcel);
                        // start is the position right after a_2.b0 returns, and the size bytes
                        // from there are treated as the field body.
                        int start = parcel.dataPosition();
                        // A size of 0 keeps data null instead of giving an empty Parcel, so an
                        // empty field and a missing field both end up as null.
                        if (size == 0) {
                            data = null;
                        } else {
                            // Parcel.obtain supplies a new Parcel that the holder keeps, and
                            // appendFrom copies size bytes beginning at start from the source
                            // parcel into it.
                            data = Parcel.obtain();
                            data.appendFrom(parcel, start, size);
                            // The position is set explicitly to the end of the copied region so
                            // the next readInt lands on the following header rather than inside
                            // the copied bytes.
                            parcel.setDataPosition(start + size);
                        }
                    } else if (c != 3) {
                        a_2.e0(header, parcel);
                    } else {
                        // Field 3 nests a whole TypedGroupA, the same class type 0 builds, read
                        // through its CREATOR.
                        typedGroupA = (TypedGroupA) a_2.G(parcel, header, TypedGroupA.CREATOR);
                    }
                }
                a_2.N(end, parcel);
                return new NestedParcelHolder(number, data, typedGroupA);
            }
            case 3: {
                // There is no end bound here: the holder's constructor gets the parcel first, and
                // the int read next comes from wherever it left the position, so these two reads
                // must stay in this order.
                state.ParcelableHolder holder = new state.ParcelableHolder(parcel);
                holder.value = parcel.readInt();
                return holder;
            }
            case 4: {
                // The whole value is a single string passed to Transport.a; a null string is
                // passed on unchanged, unlike type 22.
                String str = parcel.readString();
                try {
                    return Transport.a(str);
                } catch (transport.TransportFormatException e) {
                    throw new RuntimeException(e);
                }
            }
            case 5:
                // The parcel is handed to the ParcelImpl constructor and nothing else is read in
                // this branch.
                return new ParcelImpl(parcel);
            case 6: {
                // Same one-string pattern as type 4, parsed by TransportParser.fromString with the
                // same wrapping of its exception.
                String str = parcel.readString();
                try {
                    return TransportParser.fromString(str);
                } catch (TransportParserException e) {
                    throw new RuntimeException(e);
                }
            }
            case 7: {
                // A single boolean at id 1; types 9, 10 and 27 read the same layout into different
                // classes.
                int end = a_2.f0(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        a_2.e0(header, parcel);
                    } else {
                        value = a_2.T(header, parcel);
                    }
                }
                a_2.N(end, parcel);
                return new BooleanHolder(value);
            }
            case 8: {
                // One long at id 1 that defaults to 0 when absent, so an absent field and an
                // explicit 0 give equal values.
                int end = a_2.f0(parcel);
                long value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        a_2.e0(header, parcel);
                    } else {
                        value = a_2.Z(header, parcel);
                    }
                }
                a_2.N(end, parcel);
                return new LongValueHolder(value);
            }
            case 9: {
                int end = a_2.f0(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        a_2.e0(header, parcel);
                    } else {
                        value = a_2.T(header, parcel);
                    }
                }
                a_2.N(end, parcel);
                return new BooleanParcel(value);
            }
            case 10: {
                int end = a_2.f0(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        a_2.e0(header, parcel);
                    } else {
                        value = a_2.T(header, parcel);
                    }
                }
                a_2.N(end, parcel);
                return new BooleanValueHolder(value);
            }
            case 11: {
                // One string at id 1 that stays null when absent; type 23 has the same layout but
                // builds StringHolder.
                int end = a_2.f0(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        a_2.e0(header, parcel);
                    } else {
                        value = a_2.H(header, parcel);
                    }
                }
                a_2.N(end, parcel);
                return new StringValueHolder(value);
            }
            case 12: {
                // Ids 1 to 3 each hold a byte array and id 4 holds an int; the locals are declared
                // out of order, but the constructor receives the arrays for ids 1, 2 and 3, then
                // the int.
                int end = a_2.f0(parcel);
                zzgx second = null;
                zzgx first = null;
                zzgx third = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        byte[] bytes = a_2.C(header, parcel);
                        // A null array stays null rather than being passed to zzgx.zzl with offset
                        // 0 and its full length, so a field written as null yields a null
                        // component.
                        first = bytes == null ? null : zzgx.zzl(bytes, 0, bytes.length);
                    } else if (c == 2) {
                        byte[] bytes = a_2.C(header, parcel);
                        second = bytes == null ? null : zzgx.zzl(bytes, 0, bytes.length);
                    } else if (c == 3) {
                        byte[] bytes = a_2.C(header, parcel);
                        third = bytes == null ? null : zzgx.zzl(bytes, 0, bytes.length);
                    } else if (c != 4) {
                        a_2.e0(header, parcel);
                    } else {
                        number = a_2.X(header, parcel);
                    }
                }
                a_2.N(end, parcel);
                return new ByteArrayBundle(first, second, third, number);
            }
            case 13: {
                int end = a_2.f0(parcel);
                byte[][] arrays = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        a_2.e0(header, parcel);
                    } else {
                        // size is the field body length, and start marks where the body begins so
                        // the position can be reset to start plus size afterwards.
                        int size = a_2.b0(header, parcel);
                        int start = parcel.dataPosition();
                        if (size != 0) {
                            // The body begins with an element count; for example a count of 2
                            // leads to two createByteArray calls, and a negative count throws
                            // NegativeArraySizeException.
                            int count = parcel.readInt();
                            byte[][] read = new byte[count][];
                            for (int i = 0; i < count; i++) {
                                read[i] = parcel.createByteArray();
                            }
                            // Realigns to the field end computed from size, whatever the element
                            // reads actually consumed, so the next header is read from the right
                            // place.
                            parcel.setDataPosition(start + size);
                            arrays = read;
                        } else {
                            // An empty field clears what was read before.
                            arrays = null;
                        }
                    }
                }
                a_2.N(end, parcel);
                return new ByteArrayListHolder(arrays);
            }
            case 14: {
                // Request fields use ids 2 through 14, and id 1 has no branch, so it goes to
                // a_2.e0 like any other unlisted id. The char literals below are ids too: '\t' is
                // 9, '\n' is 10, '\f' is 12 and '\r' is 13.
                int end = a_2.f0(parcel);
                CredentialUserInfo credentialUserInfo = null;
                ClientDataInfo clientDataInfo = null;
                byte[] bytes = null;
                ArrayList<AuthenticatorInfo> authenticators = null;
                // Double and Integer are boxed so that an absent field stays null and can be told
                // apart from a written 0.
                Double d = null;
                ArrayList<PublicKeyDescriptor> descriptors = null;
                UserEntity userEntity = null;
                Integer number = null;
                CredentialPair credentialPair = null;
                String firstText = null;
                CredentialEntity credentialEntity = null;
                String secondText = null;
                // The ResultReceiver is read through the platform's ResultReceiver.CREATOR like
                // the other nested objects.
                ResultReceiver resultReceiver = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            credentialUserInfo = (CredentialUserInfo) a_2.G(parcel, header, CredentialUserInfo.CREATOR);
                            break;
                        case 3:
                            clientDataInfo = (ClientDataInfo) a_2.G(parcel, header, ClientDataInfo.CREATOR);
                            break;
                        case 4:
                            bytes = a_2.C(header, parcel);
                            break;
                        case 5:
                            authenticators = a_2.K(parcel, header, AuthenticatorInfo.CREATOR);
                            break;
                        case 6:
                            d = a_2.V(header, parcel);
                            break;
                        case 7:
                            descriptors = a_2.K(parcel, header, PublicKeyDescriptor.CREATOR);
                            break;
                        case 8:
                            userEntity = (UserEntity) a_2.G(parcel, header, UserEntity.CREATOR);
                            break;
                        case '\t':
                            number = a_2.Y(header, parcel);
                            break;
                        case '\n':
                            credentialPair = (CredentialPair) a_2.G(parcel, header, CredentialPair.CREATOR);
                            break;
                        case 11:
                            firstText = a_2.H(header, parcel);
                            break;
                        case '\f':
                            credentialEntity = (CredentialEntity) a_2.G(parcel, header, CredentialEntity.CREATOR);
                            break;
                        case '\r':
                            secondText = a_2.H(header, parcel);
                            break;
                        case 14:
                            resultReceiver = (ResultReceiver) a_2.G(parcel, header, ResultReceiver.CREATOR);
                            break;
                        default:
                            a_2.e0(header, parcel);
                            break;
                    }
                }
                a_2.N(end, parcel);
                // Arguments follow the field ids 2 to 14 in ascending order.
                return new RequestBundle(credentialUserInfo, clientDataInfo, bytes, authenticators, d, descriptors, userEntity, number, credentialPair, firstText, credentialEntity, secondText, resultReceiver);
            }
            case 15: {
                // Ids 1 to 8 fill the eight constructor arguments in id order.
                int end = a_2.f0(parcel);
                String firstText = null;
                String secondText = null;
                byte[] bytes = null;
                SessionInfo sessionInfo = null;
                SessionEntity sessionEntity = null;
                ExtensionBundle extensionBundle = null;
                ExtensionEntity extensionEntity = null;
                String thirdText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstText = a_2.H(header, parcel);
                            break;
                        case 2:
                            secondText = a_2.H(header, parcel);
                            break;
                        case 3:
                            bytes = a_2.C(header, parcel);
                            break;
                        case 4:
                            sessionInfo = (SessionInfo) a_2.G(parcel, header, SessionInfo.CREATOR);
                            break;
                        case 5:
                            sessionEntity = (SessionEntity) a_2.G(parcel, header, SessionEntity.CREATOR);
                            break;
                        case 6:
                            extensionBundle = (ExtensionBundle) a_2.G(parcel, header, ExtensionBundle.CREATOR);
                            break;
                        case 7:
                            extensionEntity = (ExtensionEntity) a_2.G(parcel, header, ExtensionEntity.CREATOR);
                            break;
                        case 8:
                            thirdText = a_2.H(header, parcel);
                            break;
                        case '\t':
                            a_2.H(header, parcel);
                            break;
                        default:
                            a_2.e0(header, parcel);
                            break;
                    }
                }
                a_2.N(end, parcel);
                return new AttestationBundle(firstText, secondText, bytes, sessionInfo, sessionEntity, extensionBundle, extensionEntity, thirdText);
            }
            case 16: {
                // Ids 2, 3 and 4 carry a string, a byte array and a list of Transport, the class
                // type 4 builds; id 1 has no branch.
                int end = a_2.f0(parcel);
                String str = null;
                byte[] bytes = null;
                ArrayList<Transport> transports = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        str = a_2.H(header, parcel);
                    } else if (c == 3) {
                        bytes = a_2.C(header, parcel);
                    } else if (c != 4) {
                        a_2.e0(header, parcel);
                    } else {
                        transports = a_2.K(parcel, header, Transport.CREATOR);
                    }
                }
                a_2.N(end, parcel);
                return new PublicKeyDescriptor(str, bytes, transports);
            }
            case 17: {
                // The Integer stays null when id 3 is absent, so a missing number can be told
                // apart from 0.
                int end = a_2.f0(parcel);
                String str = null;
                Integer number = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        str = a_2.H(header, parcel);
                    } else if (c != 3) {
                        a_2.e0(header, parcel);
                    } else {
                        number = a_2.Y(header, parcel);
                    }
                }
                a_2.N(end, parcel);
                return new AuthenticatorInfo(str, number);
            }
            case 18: {
                // Ids 2 to 12 fill the eleven constructor arguments in id order, with '\b' as 8,
                // '\t' as 9, '\n' as 10 and '\f' as 12; id 1 has no branch.
                int end = a_2.f0(parcel);
                byte[] bytes = null;
                Double d = null;
                String firstText = null;
                ArrayList<PublicKeyDescriptor> descriptors = null;
                Integer number = null;
                CredentialPair credentialPair = null;
                String secondText = null;
                CredentialEntity credentialEntity = null;
                // Long is boxed so that a missing id 10 gives null rather than 0.
                Long longValue = null;
                String thirdText = null;
                ResultReceiver resultReceiver = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            bytes = a_2.C(header, parcel);
                            break;
                        case 3:
                            d = a_2.V(header, parcel);
                            break;
                        case 4:
                            firstText = a_2.H(header, parcel);
                            break;
                        case 5:
                            descriptors = a_2.K(parcel, header, PublicKeyDescriptor.CREATOR);
                            break;
                        case 6:
                            number = a_2.Y(header, parcel);
                            break;
                        case 7:
                            credentialPair = (CredentialPair) a_2.G(parcel, header, CredentialPair.CREATOR);
                            break;
                        case '\b':
                            secondText = a_2.H(header, parcel);
                            break;
                        case '\t':
                            credentialEntity = (CredentialEntity) a_2.G(parcel, header, CredentialEntity.CREATOR);
                            break;
                        case '\n':
                            longValue = a_2.a0(header, parcel);
                            break;
                        case 11:
                            thirdText = a_2.H(header, parcel);
                            break;
                        case '\f':
                            resultReceiver = (ResultReceiver) a_2.G(parcel, header, ResultReceiver.CREATOR);
                            break;
                        default:
                            a_2.e0(header, parcel);
                            break;
                    }
                }
                a_2.N(end, parcel);
                return new CredentialRequestOptions(bytes, d, firstText, descriptors, number, credentialPair, secondText, credentialEntity, longValue, thirdText, resultReceiver);
            }
            case 19: {
                // Three strings at ids 2, 3 and 4, passed to the constructor in that order; id 1
                // has no branch.
                int end = a_2.f0(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        firstText = a_2.H(header, parcel);
                    } else if (c == 3) {
                        secondText = a_2.H(header, parcel);
                    } else if (c != 4) {
                        a_2.e0(header, parcel);
                    } else {
                        thirdText = a_2.H(header, parcel);
                    }
                }
                a_2.N(end, parcel);
                return new CredentialUserInfo(firstText, secondText, thirdText);
            }
            case 20: {
                // One string parsed by DescriptorCodec.fromString; a DescriptorCodecException
                // becomes a RuntimeException with it as the cause.
                String str = parcel.readString();
                try {
                    return DescriptorCodec.fromString(str);
                } catch (DescriptorCodecException e) {
                    throw new RuntimeException(e);
                }
            }
            case 21: {
                // Field order differs from constructor order here: the byte array at id 2 is
                // passed last, after the strings from ids 3, 4 and 5.
                int end = a_2.f0(parcel);
                byte[] bytes = null;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        bytes = a_2.C(header, parcel);
                    } else if (c == 3) {
                        firstText = a_2.H(header, parcel);
                    } else if (c == 4) {
                        secondText = a_2.H(header, parcel);
                    } else if (c != 5) {
                        a_2.e0(header, parcel);
                    } else {
                        thirdText = a_2.H(header, parcel);
                    }
                }
                a_2.N(end, parcel);
                return new ClientDataInfo(firstText, secondText, thirdText, bytes);
            }
            case 22: {
                String str = parcel.readString();
                // Unlike types 4, 6, 20, 24, 26 and 28, a null string is replaced before it
                // reaches CredentialTypeCodec.fromString, so fromString never receives null in
                // this branch.
                if (str == null) {
                    str = "";
                }
                try {
                    return CredentialTypeCodec.fromString(str);
                } catch (CodecException e) {
                    throw new RuntimeException(e);
                }
            }
            case 23: {
                // Same single-string layout as type 11, built into StringHolder.
                int end = a_2.f0(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        a_2.e0(header, parcel);
                    } else {
                        value = a_2.H(header, parcel);
                    }
                }
                a_2.N(end, parcel);
                return new StringHolder(value);
            }
            case 24: {
                // One string given to TransportCodec.fromString; a failure surfaces as a
                // RuntimeException carrying the TransportCodecException.
                String str = parcel.readString();
                try {
                    return TransportCodec.fromString(str);
                } catch (TransportCodecException e) {
                    throw new RuntimeException(e);
                }
            }
            case 25: {
                // Two strings at ids 2 and 3, passed to the constructor in id order; id 1 has no
                // branch.
                int end = a_2.f0(parcel);
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        firstText = a_2.H(header, parcel);
                    } else if (c != 3) {
                        a_2.e0(header, parcel);
                    } else {
                        secondText = a_2.H(header, parcel);
                    }
                }
                a_2.N(end, parcel);
                return new CredentialPair(firstText, secondText);
            }
            case 26: {
                // Same one-string pattern, parsed by AlgorithmParser.fromString.
                String str = parcel.readString();
                try {
                    return AlgorithmParser.fromString(str);
                } catch (AlgorithmParserException e) {
                    throw new RuntimeException(e);
                }
            }
            case 27: {
                int end = a_2.f0(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        a_2.e0(header, parcel);
                    } else {
                        value = a_2.T(header, parcel);
                    }
                }
                a_2.N(end, parcel);
                return new BooleanFlagHolder(value);
            }
            case 28: {
                // Same one-string pattern, parsed by AlgorithmCodec.fromString.
                String str = parcel.readString();
                try {
                    return AlgorithmCodec.fromString(str);
                } catch (AlgorithmCodecException e) {
                    throw new RuntimeException(e);
                }
            }
            default: {
                // Any type not matched above, including negative values, reads a list of
                // TransportItem at id 1; newArray's default uses the same ListHolder class.
                int end = a_2.f0(parcel);
                ArrayList<TransportItem> list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        a_2.e0(header, parcel);
                    } else {
                        list = a_2.K(parcel, header, TransportItem.CREATOR);
                    }
                }
                a_2.N(end, parcel);
                // A missing id 1 gives a ListHolder with a null list rather than an empty one.
                return new ListHolder(list);
            }
        }
    }
}
