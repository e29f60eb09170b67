package org.ieee.odm.common;

/**
 * Stand-in for IEEE ODM's IFileReader (IEEE ODM is not served by any registry here):
 * gives a file line by line, null at its end.
 */
public interface IFileReader {
    String readLine() throws ODMException;
}
