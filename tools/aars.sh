#!/usr/bin/env bash
# Puts the unpacked AARs on the class path and builds R and the resource APK with Debian's aapt.
# Run by Maven (generate-sources) after maven-dependency-plugin has copied the AARs to target/aar-files.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/assets $t/classes $t/no-sources $t/generated-sources/r $t/test-classes/com/android/tools
res=() pkgs=()
for a in $t/aar-files/*.aar; do
    d=$t/aars/$(basename "$a" .aar)
    [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$a" -d "$d"; }
done
for d in $t/aars/*/; do
    # unzip exits 11 for a jar that holds nothing but META-INF
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && { (cd $t/classes && unzip -qqo "../../$j" -x 'META-INF/*' 2>/dev/null) || [ $? = 11 ]; }
    done
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
done
# com.luck.picture.lib: the code reads a colour of the app through the picker's R (its stand-in has none)
pkgs+=(com.luck.picture.lib)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
# The tests' hosts: stubs/hosts with the API, IM and socket.io hosts on loopback addresses of this checkout's own, so
# that test runs of several checkouts on one machine do not share a port
h=$(echo -n "$PWD" | md5sum)
n="127.$((16#${h:0:2} % 250 + 1)).$((16#${h:2:2}))"
sed -e "/edu-service/s/^127\.0\.0\.1/$n.1/" -e "/im-server/s/^127\.0\.0\.2/$n.2/" -e "/socket\.example/s/^127\.0\.0\.3/$n.3/" stubs/hosts > $t/hosts
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$t/assets
android_custom_package=com.example.administrator.studentsclient
PROPS
