/*
 * A TypedXmlWriter subtype d_2 that also extends a_2 and declares no methods of its own.
 */
package com.sun.xml.bind.v2.schemagen.a;

public interface d_2 extends a_2, com.sun.xml.txw2.TypedXmlWriter {
}
