// Stand-in of the game client's API: an inventory setup, held by the plug-in.
package gg.normetro.api;

public class InventorySetup {
}
