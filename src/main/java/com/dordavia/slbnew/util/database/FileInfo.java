/*
 * Holds one file name as a single public, mutable field.
 */
package com.dordavia.slbnew.util.database;

public class FileInfo {
    public String fileName;

    public FileInfo(String fileName) {
        this.fileName = fileName;
    }
}
