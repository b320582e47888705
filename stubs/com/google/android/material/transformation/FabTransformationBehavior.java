// Stand-in for Material's FAB transformation behavior (not the library).
package com.google.android.material.transformation;

public class FabTransformationBehavior {
}
