package org.ieee.odm.schema;

/**
 * Stand-in for IEEE ODM's NetworkXmlType (IEEE ODM is not served by any registry here): only its type is used.
 */
public class NetworkXmlType {
}
