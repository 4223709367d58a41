// Stand-in of the com.e4a.runtime host (no registry serves it): marks a window class.
package com.e4a.runtime.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleObject {
}
