#!/usr/bin/env bash
# Run by pom.xml in generate-sources: unpacks each AAR's classes (androidx.test's into test-classes),
# then aapt makes R for the app and the AARs, and the resources apk that Robolectric loads.
set -e
cd target
mkdir -p classes test-classes generated-sources/r
res=() pkgs=
for a in aar/*.aar; do
  x=aar-x/$(basename "$a" .aar)
  rm -rf "$x" && mkdir -p "$x" && (cd "$x" && jar xf "../../$a")
  case $a in *monitor*|*espresso*) out=test-classes ;; *) out=classes ;; esac
  for j in "$x"/classes.jar "$x"/libs/*.jar; do [ -f "$j" ] && (cd $out && jar xf "../$j"); done
  if [ -n "$(ls -A "$x/res" 2>/dev/null)" ]; then
    find "$x/res" -path '*values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$x/res")
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml")
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
  -J generated-sources/r -F app.ap_
