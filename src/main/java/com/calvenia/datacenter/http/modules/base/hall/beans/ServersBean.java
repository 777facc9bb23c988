package com.calvenia.datacenter.http.modules.base.hall.beans;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The server list. Nodes are sorted into labels (by label code) and, inside a label, into groups
 * (by group id; group 1 is the default one). The code "none" is kept by the app for nodes without
 * a label, so a label with that code makes the app reject the whole list.
 */
@Keep
public class ServersBean {
    private List<LabelBean> labels;
    private List<GroupBean> groups;
    private List<NodeBean> nodes;

    public List<GroupBean> getGroups() {
        return groups;
    }

    public List<LabelBean> getLabels() {
        return labels;
    }

    public List<NodeBean> getNodes() {
        return nodes;
    }

    public void setGroups(List<GroupBean> groups) {
        this.groups = groups;
    }

    public void setLabels(List<LabelBean> labels) {
        this.labels = labels;
    }

    public void setNodes(List<NodeBean> nodes) {
        this.nodes = nodes;
    }

    @Override
    public String toString() {
        return "ServersBean{" +
                "labels=" + labels +
                ", groups=" + groups +
                ", nodes=" + nodes +
                '}';
    }

    @Keep
    public static class LabelBean {
        private String code;
        private String name;
        /**
         * Icon URL, may be null.
         */
        private String icon;

        public String getCode() {
            return code;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "LabelBean{" +
                    "code='" + code + '\'' +
                    ", name='" + name + '\'' +
                    ", icon='" + icon + '\'' +
                    '}';
        }
    }

    @Keep
    public static class GroupBean {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "GroupBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * One proxy node: where it shows (label, group_id, route 0 out / 1 in) and how to reach it
     * (type, server, port, cipher, password).
     */
    @Keep
    public static class NodeBean {
        private long id;
        private String name;
        /**
         * Icon URL, may be null.
         */
        private String icon;
        /**
         * Code of the node's label.
         */
        private String label;
        private long group_id;
        private int route;
        /**
         * Proxy protocol, e.g. "ss" or "trojan".
         */
        private String type;
        private String server;
        private int port;
        /**
         * May be null for protocols without one.
         */
        private String cipher;
        private String password;

        public String getCipher() {
            return cipher;
        }

        public long getGroup_id() {
            return group_id;
        }

        public String getIcon() {
            return icon;
        }

        public long getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public String getPassword() {
            return password;
        }

        public int getPort() {
            return port;
        }

        public int getRoute() {
            return route;
        }

        public String getServer() {
            return server;
        }

        public String getType() {
            return type;
        }

        public void setCipher(String cipher) {
            this.cipher = cipher;
        }

        public void setGroup_id(long group_id) {
            this.group_id = group_id;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public void setRoute(int route) {
            this.route = route;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Used in log lines (e.g. a failed delay test), so the password is left out.
         */
        @Override
        public String toString() {
            return "NodeBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", label='" + label + '\'' +
                    ", group_id=" + group_id +
                    ", route=" + route +
                    ", type='" + type + '\'' +
                    ", server='" + server + '\'' +
                    ", port=" + port +
                    '}';
        }
    }
}
