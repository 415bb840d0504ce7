/*
 * Declares SetActivity, a plain class with no members or behavior.
 */
package com.cydevia.agent.ui.activity;

public class SetActivity {

}
