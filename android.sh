#!/bin/sh
# Unpack the AARs: classes.jar into target/classes; res/ via aapt into R classes and target/res.apk
set -e
mkdir -p target/gen target/classes; cd target
for a in dependency/*.aar; do
  d=${a%.aar}; unzip -qo $a classes.jar 'res/*' R.txt AndroidManifest.xml -d $d 2>/dev/null || true
  unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && S="$S -S $d/res"
  [ -s $d/R.txt ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
# aapt 10 lacks the <id> tag; framework-res (API 29) lacks android:lStar and android:usesPermissionFlags
sed -i -E 's#<id name=("[^"]*") */>#<item type="id" name=\1/>#;/android:lStar/d' dependency/*/res/values/values.xml
sed 's/ android:usesPermissionFlags="[^"]*"//' ../src/main/AndroidManifest.xml > AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -J gen -F res.apk
javac -d classes $(find gen -name '*.java')
