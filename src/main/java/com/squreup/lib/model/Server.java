/*
 * Plain holder for a server's name and host as read from the config; type 1 marks the automatic
 * entry that the server list shows on top.
 */
package com.squreup.lib.model;

public class Server {
    private String name;
    private String host;
    private int type;

    public Server() {
    }

    public Server(String name, String host) {
        this.name = name;
        this.host = host;
    }

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
