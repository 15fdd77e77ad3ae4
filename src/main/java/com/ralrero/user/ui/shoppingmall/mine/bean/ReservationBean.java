/*
 * Holds one reservation: the reserve time, the number of people, a status and the creation time.
 * Unlike the order beans, status here is a String and not an int, so it is compared as text.
 * people is an int and reads 0 when never set.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

/** A reservation of a group-buy order at its shop. */
public class ReservationBean {
    private String reserve_time;
    private int people;
    private String status;
    private String create_time;

    public String getReserve_time() {
        return reserve_time;
    }

    public void setReserve_time(String reserve_time) {
        this.reserve_time = reserve_time;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
