// Stand-in for the com.just.library web-view library.
package com.just.library;

public interface IndicatorController {

    BaseProgressSpec offerIndicator();
}
