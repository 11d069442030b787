// Stand-in for Fresco's com.facebook.drawee.interfaces.DraweeController (com.facebook.fresco:drawee), not on the class path.
package com.facebook.drawee.interfaces;

public interface DraweeController {
}
