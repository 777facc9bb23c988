// Stand-in for the Clash core's com.github.kr328.clash.service.model.AccessControlMode (not served):
// which apps the VPN routes.
package com.github.kr328.clash.service.model;

public enum AccessControlMode {
    AcceptAll,
    AcceptSelected,
    DenySelected
}
