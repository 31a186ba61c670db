/*
 * A TXW TypedXmlWriter subtype b that declares no methods of its own.
 */
package com.sun.xml.bind.v2.schemagen.a;

public interface b extends com.sun.xml.txw2.TypedXmlWriter {
}
