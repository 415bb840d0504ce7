/*
 * Holds the app's custom permission name as a string constant.
 */
package com.cydevia.agent;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.cydevia.agent.permission.JPUSH_MESSAGE";
    }
}
