/*
 * Plain data holders for community help posts, filled by direct field access; created holds a UTC
 * timestamp string that is turned into a relative time for display.
 */
package com.weldevel.yinxiangbook.bean;

public class BookHelpList {

    /**
     * 社区书荒互助帖
     */
    public static class HelpsBean {
        public AuthorBean author;
        public String title;
        public int commentCount;
        public String state;//hot、distillate 或其它
        public String created;//如 2016-11-20T08:30:00.000Z

        public static class AuthorBean {
            public String avatar;
            public int lv;
        }
    }
}
