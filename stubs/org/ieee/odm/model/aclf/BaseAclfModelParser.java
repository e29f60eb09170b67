package org.ieee.odm.model.aclf;

import org.ieee.odm.schema.NetworkXmlType;

/**
 * Stand-in for IEEE ODM's BaseAclfModelParser (IEEE ODM is not served by any registry here):
 * only its type is used, the PSASP mappers here are given null.
 */
public abstract class BaseAclfModelParser<T extends NetworkXmlType> {
}
