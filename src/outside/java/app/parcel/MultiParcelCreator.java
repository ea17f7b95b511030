/*
 * Rebuilds one of many parcelable types from a Parcel, with the type fixed by the kind value given
 * at construction. createFromParcel switches on kind. Most branches run the same loop: take an end
 * bound from a_2.f0, read a header int per field, use its low 16 bits as the field id, pass it to
 * the matching a_2 reader, then call a_2.N with the bound and build the object from the collected
 * values. The branches for kinds 12, 16, 18 and 21 instead read one raw value and convert it
 * through a static lookup. newArray switches on the same kind numbers, and any kind outside 0 to
 * 28 reaches the GetCredentialRequest branch in both methods.
 */
package app.parcel;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.internal.fido.zzgx;

import android.support.v4.media.session.a_2;

import credentials.FlagEntry;
import credentials.TaggedBundle;
import credentials.TaggedBundleEntry;
import u2f.ChannelEntry;
import u2f.ChannelInfo;
import u2f.ChannelType;
import u2f.ChannelTypeException;
import u2f.ItemEntry;
import u2f.NameType;
import u2f.NameTypeException;
import u2f.ReportEntry;

import java.util.ArrayList;

/**
 * One creator class serving several parcelable types; {@link #kind} selects which one.
 */
public final class MultiParcelCreator implements Parcelable.Creator {
   /**
    * Chooses the branch in both switches; being final, one instance yields the same result type
    * for its whole life. Any int is accepted, and values outside 0 to 28, negatives included, fall
    * to the default branches.
    */
   public final int kind;

   /**
    * No range check is made here, so an unlisted kind only shows up later as GetCredentialRequest
    * output.
    */
   public MultiParcelCreator(int kind) {
      this.kind = kind;
   }

   /**
    * Reader for the default kind, split out of the switch and reached only from createFromParcel.
    * It takes four fields: id 1 is a list of TaggedBundleEntry (the same type kind 28 builds), id
    * 2 a Bundle, id 3 a String, id 4 a ResultReceiver.
    */
   private GetCredentialRequest createCredentialRequest(Parcel parcel) {
      // The loop below reads fields until dataPosition reaches this bound, so the bound must be
      // taken before any header is read.
      int end = a_2.f0(parcel);
      ArrayList entries = null;
      Bundle data = null;
      String origin = null;
      ResultReceiver receiver = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps the low 16 bits of the header as the field id, for example a header
         // of 0x00100003 gives id 3; the full header is still passed to each reader.
         char field = (char)header;
         if (field != 1) {
            if (field != 2) {
               if (field != 3) {
                  if (field != 4) {
                     // Any id other than 1 to 4 goes to a_2.e0 with its header, so fields this
                     // reader does not know never end the loop.
                     a_2.e0(header, parcel);
                  } else {
                     receiver = (ResultReceiver)a_2.G(parcel, header, ResultReceiver.CREATOR);
                  }
               } else {
                  origin = a_2.H(header, parcel);
               }
            } else {
               data = a_2.B(header, parcel);
            }
         } else {
            // If id 1 appears more than once, the later read overwrites the earlier list; the same
            // last-one-wins rule holds for every field in every loop here.
            entries = a_2.K(parcel, header, TaggedBundleEntry.CREATOR);
         }
      }

      // Called after the loop, with the same bound taken at the start, before the result is built.
      a_2.N(end, parcel);
      // Fields not present in the parcel reach the constructor as null.
      return new GetCredentialRequest(entries, data, origin, receiver);
   }

   @Override
   public final Object[] newArray(int size) {
      Object[] array;
      switch(this.kind) {
      case 0:
         array = new TransportItem[size];
         break;
      case 1:
         array = new ExtensionEntity[size];
         break;
      case 2:
         array = new CredentialEntity[size];
         break;
      case 3:
         array = new SimpleFlag[size];
         break;
      case 4:
         array = new ByteArrayPairEntity[size];
         break;
      case 5:
         array = new FlaggedBytes[size];
         break;
      case 6:
         array = new SessionEntity[size];
         break;
      case 7:
         array = new SessionInfo[size];
         break;
      case 8:
         array = new ExtensionBundle[size];
         break;
      case 9:
         array = new UserEntity[size];
         break;
      case 10:
         array = new ContextEntity[size];
         break;
      case 11:
         array = new TaskEntity[size];
         break;
      case 12:
         array = new AlgorithmType[size];
         break;
      case 13:
         array = new KeyHolder[size];
         break;
      case 14:
         array = new KeyListHolder[size];
         break;
      case 15:
         array = new EmptyHolder[size];
         break;
      case 16:
         array = new ProtocolVersion[size];
         break;
      case 17:
         array = new NameEntity[size];
         break;
      case 18:
         array = new ChannelType[size];
         break;
      case 19:
         array = new ChannelInfo[size];
         break;
      case 20:
         array = new ChannelEntry[size];
         break;
      case 21:
         array = new NameType[size];
         break;
      case 22:
         array = new ReportEntry[size];
         break;
      case 23:
         array = new RegisterRequestParams[size];
         break;
      case 24:
         array = new ItemEntry[size];
         break;
      case 25:
         array = new SignRequestParams[size];
         break;
      case 26:
         array = new FlagEntry[size];
         break;
      case 27:
         array = new TaggedBundle[size];
         break;
      case 28:
         array = new TaggedBundleEntry[size];
         break;
      default:
         // Every kind not listed above, including negative values, gets a GetCredentialRequest
         // array, matching the default branch of createFromParcel.
         array = new GetCredentialRequest[size];
      }

      return array;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch (this.kind) {
         case 0: {
            // Kind 0: field 1 is an int, fields 2 and 3 are shorts carried in 4-byte slots.
            int end = a_2.f0(parcel);
            // Missing fields reach the constructor as zero.
            int number = 0;
            short first = 0;
            short second = 0;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char)header;
               if (field != 1) {
                  if (field != 2) {
                     if (field != 3) {
                        a_2.e0(header, parcel);
                     } else {
                        // Shorts are written as 4-byte ints
                        a_2.h0(parcel, header, 4);
                        // The cast keeps the low 16 bits, for example a stored 70000 becomes 4464
                        // because 70000 is 65536 plus 4464.
                        second = (short)parcel.readInt();
                     }
                  } else {
                     a_2.h0(parcel, header, 4);
                     // Same handling as field 3: a_2.h0 runs with width 4 before the int read,
                     // then the value is narrowed to short.
                     first = (short)parcel.readInt();
                  }
               } else {
                  // Field 1 goes through a_2.X, not the width-4 path used for the shorts.
                  number = a_2.X(header, parcel);
               }
            }

            a_2.N(end, parcel);
            return new TransportItem(number, first, second);
         }
         case 1: {
            // Kind 1: five fields with ids 1 to 5, the first four nested parcelables each read
            // with its own CREATOR, the fifth a String; absent ones stay null.
            int end = a_2.f0(parcel);
            ExtensionSource source = null;
            ByteArrayPairEntity pair = null;
            SimpleFlag flag = null;
            FlaggedBytes flaggedBytes = null;
            String text = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char)header;
               if (field != 1) {
                  if (field != 2) {
                     if (field != 3) {
                        if (field != 4) {
                           if (field != 5) {
                              a_2.e0(header, parcel);
                           } else {
                              text = a_2.H(header, parcel);
                           }
                        } else {
                           flaggedBytes = (FlaggedBytes)a_2.G(parcel, header, FlaggedBytes.CREATOR);
                        }
                     } else {
                        flag = (SimpleFlag)a_2.G(parcel, header, SimpleFlag.CREATOR);
                     }
                  } else {
                     pair = (ByteArrayPairEntity)a_2.G(parcel, header, ByteArrayPairEntity.CREATOR);
                  }
               } else {
                  // The type read for field 1 is ExtensionSource, which has no kind of its own in
                  // this class.
                  source = (ExtensionSource)a_2.G(parcel, header, ExtensionSource.CREATOR);
               }
            }

            a_2.N(end, parcel);
            // Constructor arguments follow field ids 1 to 5 in order.
            return new ExtensionEntity(source, pair, flag, flaggedBytes, text);
         }
         case 2: {
            // Kind 2: twelve nested objects with ids 2 to 13, dispatched through a switch instead
            // of nested ifs; id 1 is not handled and goes to a_2.e0.
            int end = a_2.f0(parcel);
            NameEntity name = null;
            KeyListHolder keys = null;
            CredentialSetting setting = null;
            CredentialPolicy policy = null;
            CredentialScope scope = null;
            CredentialMode mode = null;
            EmptyHolder empty = null;
            CredentialRoute route = null;
            CredentialPayload payload = null;
            CredentialSecret secret = null;
            CredentialGrant grant = null;
            CredentialHint hint = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
               case 2:
                  // NameEntity is kind 17 here, so field 2 uses the same layout as a kind 17
                  // parcel.
                  name = (NameEntity)a_2.G(parcel, header, NameEntity.CREATOR);
                  break;
               case 3:
                  // KeyListHolder is kind 14, whose own field is a list of kind 13 KeyHolder
                  // values.
                  keys = (KeyListHolder)a_2.G(parcel, header, KeyListHolder.CREATOR);
                  break;
               case 4:
                  setting = (CredentialSetting)a_2.G(parcel, header, CredentialSetting.CREATOR);
                  break;
               case 5:
                  policy = (CredentialPolicy)a_2.G(parcel, header, CredentialPolicy.CREATOR);
                  break;
               case 6:
                  scope = (CredentialScope)a_2.G(parcel, header, CredentialScope.CREATOR);
                  break;
               case 7:
                  mode = (CredentialMode)a_2.G(parcel, header, CredentialMode.CREATOR);
                  break;
               case 8:
                  // EmptyHolder is kind 15, which drops its only field.
                  empty = (EmptyHolder)a_2.G(parcel, header, EmptyHolder.CREATOR);
                  break;
               case 9:
                  route = (CredentialRoute)a_2.G(parcel, header, CredentialRoute.CREATOR);
                  break;
               case 10:
                  payload = (CredentialPayload)a_2.G(parcel, header, CredentialPayload.CREATOR);
                  break;
               case 11:
                  secret = (CredentialSecret)a_2.G(parcel, header, CredentialSecret.CREATOR);
                  break;
               case 12:
                  grant = (CredentialGrant)a_2.G(parcel, header, CredentialGrant.CREATOR);
                  break;
               case 13:
                  hint = (CredentialHint)a_2.G(parcel, header, CredentialHint.CREATOR);
                  break;
               default:
                  // Ids above 13, and id 1, are passed to a_2.e0 with the header.
                  a_2.e0(header, parcel);
               }
            }

            a_2.N(end, parcel);
            // Argument order matches ids 2 to 13; any field missing from the parcel is passed as
            // null.
            return new CredentialEntity(name, keys, setting, policy, scope, mode, empty, route, payload, secret, grant, hint);
         }
         case 3: {
            // Kind 3: one boolean at id 1, false when absent; kind 26 reads the same layout into
            // FlagEntry.
            int end = a_2.f0(parcel);
            boolean flag = false;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if (((char)header) != 1) {
                  a_2.e0(header, parcel);
               } else {
                  flag = a_2.T(header, parcel);
               }
            }

            a_2.N(end, parcel);
            return new SimpleFlag(flag);
         }
         case 4: {
            // Kind 4: two byte arrays at ids 1 and 2.
            int end = a_2.f0(parcel);
            byte[] first = null;
            byte[] second = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char)header;
               if (field != 1) {
                  if (field != 2) {
                     a_2.e0(header, parcel);
                  } else {
                     second = a_2.C(header, parcel);
                  }
               } else {
                  first = a_2.C(header, parcel);
               }
            }

            a_2.N(end, parcel);
            // The null checks come first because zzgx.zzl is given the array's length; a missing
            // field stays null rather than being wrapped. Each array is passed whole, offset 0 to
            // its length.
            return new ByteArrayPairEntity(first == null ? null : zzgx.zzl(first, 0, first.length),
                    second != null ? zzgx.zzl(second, 0, second.length) : null);
         }
         case 5: {
            // Kind 5: id 1 is a boolean, id 2 a byte array.
            int end = a_2.f0(parcel);
            byte[] bytes = null;
            boolean flag = false;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char)header;
               if (field != 1) {
                  if (field != 2) {
                     a_2.e0(header, parcel);
                  } else {
                     bytes = a_2.C(header, parcel);
                  }
               } else {
                  flag = a_2.T(header, parcel);
               }
            }

            a_2.N(end, parcel);
            // The boolean comes first in the constructor, and the array goes through the same
            // null-guarded zzgx.zzl call as kind 4.
            return new FlaggedBytes(flag, bytes != null ? zzgx.zzl(bytes, 0, bytes.length) : null);
         }
         case 6: {
            // Kind 6: five byte arrays at ids 2 to 6, passed to the constructor unwrapped, unlike
            // kinds 4 and 5; id 1 goes to a_2.e0.
            int end = a_2.f0(parcel);
            byte[] first = null;
            byte[] second = null;
            byte[] third = null;
            byte[] fourth = null;
            byte[] fifth = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char)header;
               if (field != 2) {
                  if (field != 3) {
                     if (field != 4) {
                        if (field != 5) {
                           if (field != 6) {
                              a_2.e0(header, parcel);
                           } else {
                              fifth = a_2.C(header, parcel);
                           }
                        } else {
                           fourth = a_2.C(header, parcel);
                        }
                     } else {
                        third = a_2.C(header, parcel);
                     }
                  } else {
                     second = a_2.C(header, parcel);
                  }
               } else {
                  first = a_2.C(header, parcel);
               }
            }

            a_2.N(end, parcel);
            return new SessionEntity(first, second, third, fourth, fifth);
         }
         case 7: {
            // Kind 7: three byte arrays at ids 2 to 4 and a String array at id 5.
            int end = a_2.f0(parcel);
            byte[] first = null;
            byte[] second = null;
            byte[] third = null;
            String[] values = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char)header;
               if (field != 2) {
                  if (field != 3) {
                     if (field != 4) {
                        if (field != 5) {
                           a_2.e0(header, parcel);
                        } else {
                           // Field 5 is read by hand: a_2.b0 yields the length used below, and the
                           // start position is taken right after.
                           int length = a_2.b0(header, parcel);
                           int start = parcel.dataPosition();
                           // A zero length means no array was stored, so values stays null and
                           // nothing more is read for this field.
                           if (length == 0) {
                              values = null;
                           } else {
                              values = parcel.createStringArray();
                              // Moves to the end of the field whatever createStringArray consumed,
                              // for example start 100 and length 40 leave the position at 140.
                              parcel.setDataPosition(start + length);
                           }
                        }
                     } else {
                        third = a_2.C(header, parcel);
                     }
                  } else {
                     second = a_2.C(header, parcel);
                  }
               } else {
                  first = a_2.C(header, parcel);
               }
            }

            a_2.N(end, parcel);
            // Any of the four fields not present is passed as null.
            return new SessionInfo(first, second, third, values);
         }
         case 8: {
            // Kind 8: an int at id 2, a String at id 3, an int at id 4; ints default to zero.
            int end = a_2.f0(parcel);
            int first = 0;
            String text = null;
            int second = 0;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char)header;
               if (field != 2) {
                  if (field != 3) {
                     if (field != 4) {
                        a_2.e0(header, parcel);
                     } else {
                        second = a_2.X(header, parcel);
                     }
                  } else {
                     text = a_2.H(header, parcel);
                  }
               } else {
                  first = a_2.X(header, parcel);
               }
            }

            a_2.N(end, parcel);
            return new ExtensionBundle(first, text, second);
         }
         case 9: {
            // Kind 9: Strings at ids 2, 4 and 5, and a boxed Boolean at id 3.
            int end = a_2.f0(parcel);
            String first = null;
            Boolean flag = null;
            String second = null;
            String third = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char)header;
               if (field != 2) {
                  if (field != 3) {
                     if (field != 4) {
                        if (field != 5) {
                           a_2.e0(header, parcel);
                        } else {
                           third = a_2.H(header, parcel);
                        }
                     } else {
                        second = a_2.H(header, parcel);
                     }
                  } else {
                     // The flag is a Boolean object, so a missing field stays null and differs
                     // from an explicit false.
                     flag = a_2.U(header, parcel);
                  }
               } else {
                  first = a_2.H(header, parcel);
               }
            }

            a_2.N(end, parcel);
            return new UserEntity(first, flag, second, third);
         }
         case 10: {
            // Kind 10: a RequestTarget at id 2, a Uri at id 3, a byte array at id 4.
            int end = a_2.f0(parcel);
            RequestTarget target = null;
            Uri uri = null;
            byte[] bytes = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char)header;
               if (field != 2) {
                  if (field != 3) {
                     if (field != 4) {
                        a_2.e0(header, parcel);
                     } else {
                        bytes = a_2.C(header, parcel);
                     }
                  } else {
                     uri = (Uri)a_2.G(parcel, header, Uri.CREATOR);
                  }
               } else {
                  target = (RequestTarget)a_2.G(parcel, header, RequestTarget.CREATOR);
               }
            }

            a_2.N(end, parcel);
            return new ContextEntity(target, uri, bytes);
         }
         case 11: {
            // Kind 11: the same three-field layout as kind 10, but id 2 is read as a TaskTarget
            // and the result is a TaskEntity.
            int end = a_2.f0(parcel);
            TaskTarget target = null;
            Uri uri = null;
            byte[] bytes = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char)header;
               if (field != 2) {
                  if (field != 3) {
                     if (field != 4) {
                        a_2.e0(header, parcel);
                     } else {
                        bytes = a_2.C(header, parcel);
                     }
                  } else {
                     uri = (Uri)a_2.G(parcel, header, Uri.CREATOR);
                  }
               } else {
                  target = (TaskTarget)a_2.G(parcel, header, TaskTarget.CREATOR);
               }
            }

            a_2.N(end, parcel);
            return new TaskEntity(target, uri, bytes);
         }
         case 12: {
            // Kind 12 has no field loop or end bound: the value is one int read straight from the
            // current position.
            int code = parcel.readInt();

            try {
               return AlgorithmType.fromCode(code);
            } catch (AlgorithmTypeException e) {
               // The lookup's checked exception is wrapped as an unchecked RuntimeException so
               // createFromParcel can keep its signature.
               throw new RuntimeException(e);
            }
         }
         case 13: {
            // Kind 13: a long at id 1 and byte arrays at ids 2 to 4.
            int end = a_2.f0(parcel);
            byte[] first = null;
            byte[] second = null;
            byte[] third = null;
            long number = 0L;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char)header;
               if (field != 1) {
                  if (field != 2) {
                     if (field != 3) {
                        if (field != 4) {
                           a_2.e0(header, parcel);
                        } else {
                           third = a_2.C(header, parcel);
                        }
                     } else {
                        second = a_2.C(header, parcel);
                     }
                  } else {
                     first = a_2.C(header, parcel);
                  }
               } else {
                  // Field 1 goes through a_2.Z and defaults to 0L when absent.
                  number = a_2.Z(header, parcel);
               }
            }

            a_2.N(end, parcel);
            // The long is the first constructor argument, then the arrays in id order.
            return new KeyHolder(number, first, second, third);
         }
         case 14: {
            // Kind 14: a single list at id 1 whose elements are read with the kind 13 layout.
            int end = a_2.f0(parcel);
            ArrayList keys = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if (((char)header) != 1) {
                  a_2.e0(header, parcel);
               } else {
                  keys = a_2.K(parcel, header, KeyHolder.CREATOR);
               }
            }

            a_2.N(end, parcel);
            return new KeyListHolder(keys);
         }
         case 15: {
            // Kind 15: the loop still runs so the parcel position moves past every field of this
            // object.
            int end = a_2.f0(parcel);

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if (((char)header) != 1) {
                  a_2.e0(header, parcel);
               } else {
                  // The value of field 1 is read but not kept
                  a_2.T(header, parcel);
               }
            }

            a_2.N(end, parcel);
            // The result carries no data from the parcel.
            return new EmptyHolder();
         }
         case 16: {
            // Kind 16: like kind 12, one int read directly and turned into an instance by a static
            // lookup.
            int code = parcel.readInt();

            try {
               return ProtocolVersion.fromCode(code);
            } catch (ProtocolVersionException e) {
               // Unlike kinds 12, 18 and 21, a failed lookup here is rethrown as
               // IllegalArgumentException.
               throw new IllegalArgumentException(e);
            }
         }
         case 17: {
            // Kind 17: only a String at id 2 is kept; anything else goes to a_2.e0 and a missing
            // name stays null.
            int end = a_2.f0(parcel);
            String name = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if (((char)header) != 2) {
                  a_2.e0(header, parcel);
               } else {
                  name = a_2.H(header, parcel);
               }
            }

            a_2.N(end, parcel);
            return new NameEntity(name);
         }
         case 18: {
            // Kind 18: one int read directly; the lookup is on ChannelInfo, the class that kind 19
            // builds.
            int code = parcel.readInt();

            try {
               return ChannelInfo.typeFromCode(code);
            } catch (ChannelTypeException e) {
               throw new RuntimeException(e);
            }
         }
         case 19: {
            // Kind 19: an int at id 2, Strings at ids 3 and 4.
            int end = a_2.f0(parcel);
            String first = null;
            int number = 0;
            String second = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char)header;
               if (field != 2) {
                  if (field != 3) {
                     if (field != 4) {
                        a_2.e0(header, parcel);
                     } else {
                        second = a_2.H(header, parcel);
                     }
                  } else {
                     first = a_2.H(header, parcel);
                  }
               } else {
                  number = a_2.X(header, parcel);
               }
            }

            a_2.N(end, parcel);
            // The constructor takes the id 3 String first and the int second, so argument order
            // differs from id order here.
            return new ChannelInfo(first, number, second);
         }
         case 20: {
            // Kind 20: an int at id 1, a byte array at id 2, a String at id 3, a list of Transport
            // at id 4.
            int end = a_2.f0(parcel);
            byte[] bytes = null;
            ArrayList transports = null;
            int number = 0;
            String text = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char)header;
               if (field != 1) {
                  if (field != 2) {
                     if (field != 3) {
                        if (field != 4) {
                           a_2.e0(header, parcel);
                        } else {
                           transports = a_2.K(parcel, header, Transport.CREATOR);
                        }
                     } else {
                        text = a_2.H(header, parcel);
                     }
                  } else {
                     bytes = a_2.C(header, parcel);
                  }
               } else {
                  number = a_2.X(header, parcel);
               }
            }

            a_2.N(end, parcel);
            // Arguments follow id order 1 to 4; the list stays null if id 4 is absent.
            return new ChannelEntry(number, bytes, text, transports);
         }
         case 21: {
            // Kind 21 reads one String, not an int, and no end bound is taken.
            String value = parcel.readString();

            try {
               return NameType.fromString(value);
            } catch (NameTypeException e) {
               throw new RuntimeException(e);
            }
         }
         case 22: {
            // Kind 22: an int at id 1, a String at id 2, a byte array at id 3, a String at id 4.
            int end = a_2.f0(parcel);
            String first = null;
            String second = null;
            int number = 0;
            byte[] bytes = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char)header;
               if (field != 1) {
                  if (field != 2) {
                     if (field != 3) {
                        if (field != 4) {
                           a_2.e0(header, parcel);
                        } else {
                           second = a_2.H(header, parcel);
                        }
                     } else {
                        bytes = a_2.C(header, parcel);
                     }
                  } else {
                     first = a_2.H(header, parcel);
                  }
               } else {
                  number = a_2.X(header, parcel);
               }
            }

            a_2.N(end, parcel);
            // Arguments follow id order, so the byte array sits between the two Strings.
            return new ReportEntry(number, first, bytes, second);
         }
         case 23: {
            // Kind 23: seven fields at ids 2 to 8 through a switch; id 1 goes to a_2.e0.
            int end = a_2.f0(parcel);
            Integer requestId = null;
            Double timeout = null;
            Uri uri = null;
            ArrayList reports = null;
            ArrayList items = null;
            ChannelInfo channel = null;
            String text = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
               case 2:
                  // Id 2 and id 3 are boxed, so missing values reach the constructor as null
                  // rather than zero.
                  requestId = a_2.Y(header, parcel);
                  break;
               case 3:
                  timeout = a_2.V(header, parcel);
                  break;
               case 4:
                  uri = (Uri)a_2.G(parcel, header, Uri.CREATOR);
                  break;
               case 5:
                  // Id 5 is a list of kind 22 ReportEntry, and id 6 a list of kind 24 ItemEntry.
                  reports = a_2.K(parcel, header, ReportEntry.CREATOR);
                  break;
               case 6:
                  items = a_2.K(parcel, header, ItemEntry.CREATOR);
                  break;
               case 7:
                  channel = (ChannelInfo)a_2.G(parcel, header, ChannelInfo.CREATOR);
                  break;
               case 8:
                  text = a_2.H(header, parcel);
                  break;
               default:
                  a_2.e0(header, parcel);
               }
            }

            a_2.N(end, parcel);
            // Arguments follow ids 2 to 8 in order.
            return new RegisterRequestParams(requestId, timeout, uri, reports, items, channel, text);
         }
         case 24: {
            // Kind 24: a nested ChannelEntry (kind 20 layout) at id 2 and Strings at ids 3 and 4.
            int end = a_2.f0(parcel);
            ChannelEntry entry = null;
            String first = null;
            String second = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char)header;
               if (field != 2) {
                  if (field != 3) {
                     if (field != 4) {
                        a_2.e0(header, parcel);
                     } else {
                        second = a_2.H(header, parcel);
                     }
                  } else {
                     first = a_2.H(header, parcel);
                  }
               } else {
                  entry = (ChannelEntry)a_2.G(parcel, header, ChannelEntry.CREATOR);
               }
            }

            a_2.N(end, parcel);
            return new ItemEntry(entry, first, second);
         }
         case 25: {
            // Kind 25: the same layout as kind 23 except id 5, which is a byte array here rather
            // than a list.
            int end = a_2.f0(parcel);
            Integer requestId = null;
            Double timeout = null;
            Uri uri = null;
            byte[] bytes = null;
            ArrayList items = null;
            ChannelInfo channel = null;
            String text = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
               case 2:
                  requestId = a_2.Y(header, parcel);
                  break;
               case 3:
                  timeout = a_2.V(header, parcel);
                  break;
               case 4:
                  uri = (Uri)a_2.G(parcel, header, Uri.CREATOR);
                  break;
               case 5:
                  bytes = a_2.C(header, parcel);
                  break;
               case 6:
                  items = a_2.K(parcel, header, ItemEntry.CREATOR);
                  break;
               case 7:
                  channel = (ChannelInfo)a_2.G(parcel, header, ChannelInfo.CREATOR);
                  break;
               case 8:
                  text = a_2.H(header, parcel);
                  break;
               default:
                  a_2.e0(header, parcel);
               }
            }

            a_2.N(end, parcel);
            // Arguments follow ids 2 to 8 in order, as in kind 23.
            return new SignRequestParams(requestId, timeout, uri, bytes, items, channel, text);
         }
         case 26: {
            // Kind 26: the same single-boolean layout as kind 3, producing FlagEntry.
            int end = a_2.f0(parcel);
            boolean flag = false;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if (((char)header) != 1) {
                  a_2.e0(header, parcel);
               } else {
                  flag = a_2.T(header, parcel);
               }
            }

            a_2.N(end, parcel);
            return new FlagEntry(flag);
         }
         case 27: {
            // Kind 27: a String at id 1 and a Bundle at id 2, both null when absent.
            int end = a_2.f0(parcel);
            String tag = null;
            Bundle bundle = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char)header;
               if (field != 1) {
                  if (field != 2) {
                     a_2.e0(header, parcel);
                  } else {
                     bundle = a_2.B(header, parcel);
                  }
               } else {
                  tag = a_2.H(header, parcel);
               }
            }

            a_2.N(end, parcel);
            return new TaggedBundle(tag, bundle);
         }
         case 28: {
            // Kind 28: six fields at ids 1 to 6, Strings and Bundles mixed.
            int end = a_2.f0(parcel);
            // These three Strings start as empty strings, so a missing id 1, 5 or 6 gives ""
            // rather than null, while text at id 4 stays null.
            String tag = "";
            String second = "";
            String third = "";
            Bundle firstBundle = null;
            Bundle secondBundle = null;
            String text = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch((char)header) {
               case 1:
                  tag = a_2.H(header, parcel);
                  break;
               case 2:
                  firstBundle = a_2.B(header, parcel);
                  break;
               case 3:
                  secondBundle = a_2.B(header, parcel);
                  break;
               case 4:
                  text = a_2.H(header, parcel);
                  break;
               case 5:
                  second = a_2.H(header, parcel);
                  break;
               case 6:
                  third = a_2.H(header, parcel);
                  break;
               default:
                  a_2.e0(header, parcel);
               }
            }

            a_2.N(end, parcel);
            // Arguments follow ids 1 to 6 in order.
            return new TaggedBundleEntry(tag, firstBundle, secondBundle, text, second, third);
         }
         default:
            // Every kind outside 0 to 28 is read as a GetCredentialRequest, matching the default
            // of newArray.
            return this.createCredentialRequest(parcel);
      }
   }
}
