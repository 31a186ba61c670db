/*
 * A TXW TypedXmlWriter subtype a_2 that declares no methods of its own.
 */
package com.sun.xml.bind.v2.schemagen.a;

public interface a_2 extends com.sun.xml.txw2.TypedXmlWriter {
}
