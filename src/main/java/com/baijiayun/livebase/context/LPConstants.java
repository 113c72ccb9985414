/*
 * Groups the live SDK's enums. PK_START, PK_VOTE and PK_END are declared in that order, so their
 * ordinals are 0, 1 and 2.
 */
package com.baijiayun.livebase.context;

public class LPConstants {

    public enum LPDeployType {
        Product
    }

    public enum LPPKStatus {
        PK_START, PK_VOTE, PK_END
    }

    public enum LPUserType {
        Student, Teacher, Assistant
    }

    public enum LPResolutionType {
        LOW, HIGH
    }

    public enum LPRoomType {
        SingleRoom
    }

    public enum TemplateType {
        VIDEO
    }
}
