/*
 * Gives read-only access to a bundled SQLite file, and decides whether to copy it only by whether
 * a file already sits at the target path. Any file already at that path is opened as it is, so
 * later asset changes do not reach an existing copy.
 */
package com.example.azizbek.tarihi_umumi;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a database that ships in the app's assets under the given name. The first open copies it
 * into the app's database path; later opens use that copy.
 */
public class ExternalDbOpenHelper {

    Context context;
    String name;

    public ExternalDbOpenHelper(Context con, String n){
        this.context = con;
        this.name = n;
    }

    public SQLiteDatabase openDataBase(){
        File file = context.getDatabasePath(name);
        if(!file.exists()){
            // A fresh install may lack the databases folder, and FileOutputStream would fail
            // without it.
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(name);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the asset, which ends the loop; each pass writes
                // only the n bytes just read.
                for(int n = in.read(buffer); n > 0; n = in.read(buffer)){
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // A missing asset or a failed write surfaces as an unchecked exception, so callers
                // of openDataBase need no throws clause.
                throw new RuntimeException(e);
            }
        }
        // The handle is read-only, so code that must write, such as the tests, reopens the same
        // path in read-write mode.
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }
}
