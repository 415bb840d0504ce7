/*
 * Holds two String and four int properties, all named for games or presents, with plain accessors
 * on top of BaseEntity and a fixed serialVersionUID.
 */
package com.cydevia.agent.entity.result;

public class HouseEntity extends BaseEntity {
    private static final long serialVersionUID = 5588118505099502457L;
    private String game_brief;
    /**
     * The int fields default to 0, so an unset game_cate_id and one explicitly set to 0 read back
     * the same; no value marks absence.
     */
    private int game_cate_id;
    private String game_uptime;
    /**
     * havepresent is an int, not a boolean, so any int is accepted; nothing limits it to 0 or 1.
     */
    private int havepresent;
    private int num;
    private int present_id;
    
	public int getHavepresent() {
		return havepresent;
	}
	public void setHavepresent(int havepresent) {
		this.havepresent = havepresent;
	}
	public int getPresent_id() {
		return present_id;
	}
	public void setPresent_id(int present_id) {
		this.present_id = present_id;
	}
	public String getGame_brief() {
		return game_brief;
	}
	/**
	 * The underscores carry into the accessor names, so the bean properties are game_brief,
	 * game_cate_id and game_uptime.
	 */
	public void setGame_brief(String game_brief) {
		this.game_brief = game_brief;
	}
	public int getGame_cate_id() {
		return game_cate_id;
	}
	public void setGame_cate_id(int game_cate_id) {
		this.game_cate_id = game_cate_id;
	}
	public String getGame_uptime() {
		return game_uptime;
	}
	public void setGame_uptime(String game_uptime) {
		this.game_uptime = game_uptime;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}

}
