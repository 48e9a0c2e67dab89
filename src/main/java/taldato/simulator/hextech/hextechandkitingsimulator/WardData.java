/*
 * Holds only this fixed array; MainActivity wraps it with Arrays.asList as names.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

/**
 * The wards a chest can give. Each name is also the resource name of the ward's art.
 */
class WardData {
    static final String[] names = {"ward_lantern", "ward_thorn", "ward_moon"};
}
