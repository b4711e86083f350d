package co.solvaza.remoteSDK.samsung.socketObjects

/**
 * Keys of the Samsung TV remote channel; key is the DataOfCmd value the TV expects.
 */
enum class RemoteControlKeys(val key: String) {
    returnBack("KEY_RETURN"),
    mute("KEY_MUTE"),
    enter("KEY_ENTER"),
    up("KEY_UP"),
    down("KEY_DOWN"),
    left("KEY_LEFT"),
    right("KEY_RIGHT"),
    powerOff("KEY_POWER"),
    home("KEY_HOME"),
    menu("KEY_MENU"),
    volumeUp("KEY_VOLUP"),
    volumeDown("KEY_VOLDOWN"),
    channelUp("KEY_CHUP"),
    channelDown("KEY_CHDOWN"),
    play("KEY_PLAY"),
    pause("KEY_PAUSE"),
}
