/*
 * An Application subclass that adds no behavior of its own.
 */
package com.elrerel.harryquiz;

import android.app.Application;

public final class MyApplication
extends Application {
}
