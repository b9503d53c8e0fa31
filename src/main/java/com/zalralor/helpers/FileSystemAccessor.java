package com.zalralor.helpers;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

/**
 * Writes objects to the app's files folder.
 */
public class FileSystemAccessor
{
	public static final String TAG = FileSystemAccessor.class.getName();
	private static final FileSystemAccessor INSTANCE = new FileSystemAccessor();

	public static FileSystemAccessor get()
	{
		return INSTANCE;
	}

	/**
	 * Serializes the object into the file of that name; false on failure.
	 */
	public boolean putObjectToFile(String name, Object object)
	{
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(App.get().getFilesDir(), name)))) {
			out.writeObject(object);
			return true;
		} catch (Exception e) {
			Log.e(TAG, Strings.build("Could not write ", name), e);
			return false;
		}
	}
}
