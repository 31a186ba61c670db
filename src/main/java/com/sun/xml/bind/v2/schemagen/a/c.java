/*
 * A TXW TypedXmlWriter subtype c that declares no methods of its own.
 */
package com.sun.xml.bind.v2.schemagen.a;

public interface c extends com.sun.xml.txw2.TypedXmlWriter {
}
