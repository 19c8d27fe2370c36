/*
 * Carries the keypad view's size, layout, texts, key map and display flags between Android
 * components as a Parcelable. writeToParcel writes every field and CREATOR reads them back in the
 * same order, so adding, removing or reordering a field means changing both lists together. Each
 * boolean goes as its own one-element boolean array, not as a single value.
 */
package com.quarira.transkey;

import android.os.Parcel;
import android.os.Parcelable;

public class TransKeyViewDataParcel implements Parcelable {
	
	int viewWidth;
	int viewHeight ;
	int keyboardType;
	int layoutMode ;
	
	String inputText ;

	/**
	 * A parcel read replaces this default with whatever array was written, which may have another
	 * length or be null.
	 */
	String[] labels = new String[2];
	/**
	 * This default, and those of the later fields, holds only for an instance built directly;
	 * createFromParcel overwrites each field.
	 */
	String hintText = "";
	byte[] keyMap ;
	int maxLength ;
	int minLength ;
	int fontSize ;
	boolean shuffled ;
	boolean passwordMode ;
	boolean visible ;
	
	String titleText ;
	
	int textColor ;
	
	String subtitle = "";
	String footerText = "";
	int cursorPosition = 0;
	int padding = 0;
	int gravity = 0;
	int columns = 0;
	boolean highlighted = false;
	boolean enabled = false;
	String fieldName = "";
	int tabIndex = 0;
	boolean focusable = false;
	int rowCount = 0;
	int timeout = 0;
	boolean uppercase = false;
	boolean numericOnly = false;
	boolean animated = false;
	boolean vibrate = false;
	int theme = 0;
	
	String caption;
	
	boolean readOnly = false;
	
	@Override
	public int describeContents() {

		// 0 declares that the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel aParcel, int flag) {
		aParcel.writeInt(viewWidth);
		aParcel.writeInt(viewHeight);
		aParcel.writeInt(keyboardType);
		aParcel.writeInt(layoutMode);
		aParcel.writeString(inputText);
		aParcel.writeStringArray(labels);
		aParcel.writeString(hintText);
		aParcel.writeByteArray(keyMap);
		aParcel.writeInt(maxLength);
		aParcel.writeInt(minLength);
		aParcel.writeInt(fontSize);
		// The reader must pass an array of the same length to readBooleanArray, or the read fails.
		aParcel.writeBooleanArray(new boolean[]{shuffled});
		aParcel.writeBooleanArray(new boolean[]{passwordMode});
		aParcel.writeBooleanArray(new boolean[]{visible});
		aParcel.writeString(titleText);
		aParcel.writeString(subtitle);
		aParcel.writeString(footerText);
		aParcel.writeInt(textColor);
		aParcel.writeInt(cursorPosition);
		aParcel.writeInt(padding);
		aParcel.writeInt(gravity);
		aParcel.writeInt(columns);
		aParcel.writeBooleanArray(new boolean[]{highlighted});
		aParcel.writeBooleanArray(new boolean[]{enabled});
		aParcel.writeString(fieldName);
		aParcel.writeInt(tabIndex);
		aParcel.writeBooleanArray(new boolean[]{focusable});
		aParcel.writeInt(rowCount);
		aParcel.writeInt(timeout);
		aParcel.writeBooleanArray(new boolean[]{uppercase});
		aParcel.writeBooleanArray(new boolean[]{numericOnly});
		aParcel.writeBooleanArray(new boolean[]{animated});
		// theme goes before vibrate, the reverse of their declaration order, and createFromParcel
		// reads them in this order too.
		aParcel.writeInt(theme);
		aParcel.writeBooleanArray(new boolean[]{vibrate});
		aParcel.writeString(caption);
		aParcel.writeBooleanArray(new boolean[]{readOnly});
	}

	public static final Parcelable.Creator<TransKeyViewDataParcel> CREATOR = new Parcelable.Creator<TransKeyViewDataParcel>() {

		@Override
		public TransKeyViewDataParcel createFromParcel(Parcel parcel) {
			TransKeyViewDataParcel transKeyViewParcel = new TransKeyViewDataParcel();
			transKeyViewParcel.viewWidth = parcel.readInt();
			transKeyViewParcel.viewHeight = parcel.readInt();

			transKeyViewParcel.keyboardType = parcel.readInt();
			transKeyViewParcel.layoutMode = parcel.readInt();

			transKeyViewParcel.inputText = parcel.readString();
			// createStringArray and createByteArray allocate new arrays sized from the parcel, so
			// the defaults of labels and keyMap are dropped.
			transKeyViewParcel.labels = parcel.createStringArray();
			transKeyViewParcel.hintText = parcel.readString();
			transKeyViewParcel.keyMap = parcel.createByteArray();
			transKeyViewParcel.maxLength = parcel.readInt();
			transKeyViewParcel.minLength = parcel.readInt();
			transKeyViewParcel.fontSize = parcel.readInt();
			// One length-1 array serves every flag read, matching the one-element arrays written.
			boolean [] flag = new boolean[1];
			parcel.readBooleanArray(flag);
			transKeyViewParcel.shuffled = flag[0];
			parcel.readBooleanArray(flag);
			transKeyViewParcel.passwordMode = flag[0];
			parcel.readBooleanArray(flag);
			transKeyViewParcel.visible = flag[0];
			transKeyViewParcel.titleText = parcel.readString();
			transKeyViewParcel.subtitle = parcel.readString();
			transKeyViewParcel.footerText = parcel.readString();
			transKeyViewParcel.textColor = parcel.readInt();
			
			transKeyViewParcel.cursorPosition = parcel.readInt();
			transKeyViewParcel.padding = parcel.readInt();
			transKeyViewParcel.gravity = parcel.readInt();
			transKeyViewParcel.columns = parcel.readInt();
			parcel.readBooleanArray(flag);
			transKeyViewParcel.highlighted = flag[0];
			parcel.readBooleanArray(flag);
			transKeyViewParcel.enabled = flag[0];
			transKeyViewParcel.fieldName = parcel.readString();
			transKeyViewParcel.tabIndex = parcel.readInt();
			parcel.readBooleanArray(flag);
			transKeyViewParcel.focusable = flag[0];
			
			transKeyViewParcel.rowCount = parcel.readInt();
			transKeyViewParcel.timeout = parcel.readInt();
			
			parcel.readBooleanArray(flag);
			transKeyViewParcel.uppercase = flag[0];
			parcel.readBooleanArray(flag);
			transKeyViewParcel.numericOnly = flag[0];
			parcel.readBooleanArray(flag);
			transKeyViewParcel.animated = flag[0];
			transKeyViewParcel.theme = parcel.readInt();
			
			parcel.readBooleanArray(flag);
			transKeyViewParcel.vibrate = flag[0];
			transKeyViewParcel.caption = parcel.readString();
			
			parcel.readBooleanArray(flag);
			transKeyViewParcel.readOnly = flag[0];
			
			return transKeyViewParcel;
		}

		@Override
		public TransKeyViewDataParcel[] newArray(int size) {
			// Android uses this to allocate arrays of this type; elements start null.
			return new TransKeyViewDataParcel[size];
		}
	};

}
