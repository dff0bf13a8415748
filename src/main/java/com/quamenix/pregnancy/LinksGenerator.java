/*
 * Extends BaseActivity and adds a static createLinks method whose body does nothing.
 */
package com.quamenix.pregnancy;

import com.quamenix.pregnancy.activities.BaseActivity;

public class LinksGenerator extends BaseActivity {

    static void createLinks(BaseActivity activity) {
    }

}
