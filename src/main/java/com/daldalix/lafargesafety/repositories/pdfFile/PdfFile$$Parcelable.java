/*
 * Copies a PdfFile tree through an Android Parcel. write emits an identity key, four strings and
 * then the content count, and recurses into each child with the same IdentityCollection; read
 * mirrors this. A shared collection means an entry met twice, even a folder that lists itself, is
 * written once and then referred to by its key alone.
 */
package com.daldalix.lafargesafety.repositories.pdfFile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PdfFile$$Parcelable
    implements Parcelable, ParcelWrapper<PdfFile>
{

  private PdfFile pdfFile$$0;

  public PdfFile$$Parcelable(PdfFile pdfFile$$2) {
    pdfFile$$0 = pdfFile$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh IdentityCollection per top-level write, shared by every nested call below it.
    write(pdfFile$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A folder's content is written entry by entry through this same method, after its count (-1
   * for a null list).
   */
  public static void write(PdfFile pdfFile$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(pdfFile$$1);
    // getKey gives -1 for an entry not yet written; an entry already written, such as an ancestor
    // met again, emits just its key, which stops the recursion.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(pdfFile$$1));
      parcel$$1.writeString(pdfFile$$1.name);
      parcel$$1.writeString(pdfFile$$1.type);
      parcel$$1.writeString(pdfFile$$1.url);
      parcel$$1.writeString(pdfFile$$1.image);
      // A null content, as for a plain file, writes -1, while an empty folder writes 0, so read
      // can tell null from empty.
      if (pdfFile$$1.content == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(pdfFile$$1.content.size());
        // Example: folder F holding files a and b writes F's key and strings, then 2, then a's
        // key, strings and -1, then b's key, strings and -1.
        for (PdfFile pdfFile$$4 : pdfFile$$1.content) {
          write(pdfFile$$4, parcel$$1, flags$$0, identityCollection$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public PdfFile getParcel() {
    return pdfFile$$0;
  }

  public static final Parcelable.Creator<PdfFile$$Parcelable> CREATOR = new Parcelable.Creator<PdfFile$$Parcelable>() {


    @Override
    public PdfFile$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new PdfFile$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public PdfFile$$Parcelable[] newArray(int size) {
      return new PdfFile$$Parcelable[size];
    }
  };

  /**
   * Reads one entry and, through recursion, its whole subtree, in exactly write's order.
   */
  public static PdfFile read(Parcel parcel$$4, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$4.readInt();
    // A known key returns the entry already read. If that entry is still being built, as when a
    // folder's content leads back to it, the read stops with ParcelerRuntimeException.
    if (identityCollection$$1.containsKey(identity$$1)) {
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PdfFile) identityCollection$$1.get(identity$$1);
    }
    // The new entry is stored under a reserved slot before its children are read.
    int key$$2 = identityCollection$$1.reserve();
    PdfFile pdfFile$$3 = new PdfFile();
    identityCollection$$1.put(key$$2, pdfFile$$3);
    pdfFile$$3.name = parcel$$4.readString();
    pdfFile$$3.type = parcel$$4.readString();
    pdfFile$$3.url = parcel$$4.readString();
    pdfFile$$3.image = parcel$$4.readString();
    int size$$0 = parcel$$4.readInt();
    ArrayList<PdfFile> list$$0;
    // A negative count restores a null content; 0 gives an empty list.
    if (size$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<PdfFile>(size$$0);
      for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
        // Each child is read with the same IdentityCollection, so keys shared across the tree
        // resolve to the same instances.
        list$$0.add(read(parcel$$4, identityCollection$$1));
      }
    }
    pdfFile$$3.content = list$$0;
    // Stores the finished entry under the key that write emitted, so later references to it
    // resolve to this object.
    identityCollection$$1.put(identity$$1, pdfFile$$3);
    return pdfFile$$3;
  }

}
