// Stand-in for the vivo push SDK's command base (not served here).
package com.vivo.push;

import java.io.Serializable;

public abstract class w implements Serializable {
}
